package valvovia.epg;

import kotlin.jvm.functions.Function1;

/**
 * A result handler of EpgChannelsViewModel subscriptions. SwitchConsumer casts its function to
 * this type before passing it, with the received value or error, to the view model's dispatchers.
 */
public interface EpgCallback extends Function1<Object, Object> {
}
