package valvovia.errors

import kotlin.jvm.functions.Function1

/**
 * A result handler of MainViewModel subscriptions. ViewModelCallbackConsumer casts its handler to this type
 * before passing it, with the received value, to the matching MainViewModel forwarding method.
 */
interface MainViewModelCallback : Function1<Any?, Any?>
