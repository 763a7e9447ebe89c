package valvovia.errors

import kotlin.jvm.functions.Function1

/**
 * A result handler of SettingsViewModel subscriptions. ViewModelCallbackConsumer casts its handler to this type
 * before passing it, with the received value, to the matching SettingsViewModel forwarding method.
 */
interface SettingsViewModelUpdateCallback : Function1<Any?, Any?>
