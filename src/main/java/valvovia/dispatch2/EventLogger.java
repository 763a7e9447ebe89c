/*
 * Groups static logging entry points that each take an nf2 sink first, plus event data such as a
 * value, count, string, exception, offset range or ad and error pair.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.gc0;
import com.yandex.mobile.ads.impl.my;
import com.yandex.mobile.ads.impl.nf2;
import com.yandex.mobile.ads.impl.qy;
import com.yandex.mobile.ads.impl.uf2;

/**
 * Every method body is empty, so a call returns at once without touching the sink or its other
 * arguments, and null arguments raise no error.
 */
public abstract class EventLogger {
    public static void logObjectEvent(nf2 sink, Object value, long category) {
    }

    public static void logCountEvent(nf2 sink, int action, long category) {
    }

    public static void logStringEvent(nf2 sink, String extra) {
    }

    public static void logIntEvent(nf2 sink, int id, long category) {
    }

    public static void logExceptionEvent(nf2 sink, Exception error) {
    }

    public static void logUfEvent(nf2 sink, uf2 response) {
    }

    public static void logMyEvent(nf2 sink, my event) {
    }

    public static void logMyErrorEvent(nf2 sink, my event) {
    }

    public static void logRangeEvent(nf2 sink, String errorId, long startOffset, long endOffset) {
    }

    public static void logAdEvent(nf2 sink, gc0 ad, qy coreError) {
    }
}
