package valvovia.errors

import kotlin.jvm.functions.Function1

/**
 * A result handler of SidebarViewModel subscriptions. ViewModelCallbackConsumer casts its handler to this type
 * before passing it, with the received value, to the matching SidebarViewModel forwarding method.
 */
interface SidebarViewModelUpdateCallback : Function1<Any?, Any?>
