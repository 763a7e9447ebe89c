/*
 * Groups static one-line wrappers around Android platform calls. Most set MediaParser parameters
 * under fixed string keys; the rest create an accessibility event, query process exit reasons and
 * set system bars behaviour. Each wrapper touches only its argument and keeps no state.
 */
package valvovia.platform;

import android.app.ActivityManager;
import android.media.MediaParser;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityEvent;

import java.io.IOException;
import java.util.List;

import valvovia.media.InputReaderAdapter;

public abstract class PlatformApi {
    /**
     * Makes the transport stream parser treat its input as HLS segments.
     */
    public static void setHlsTsMode(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }

    /**
     * Like the other ignore flags here, this drops one elementary stream kind from TS parsing and
     * is only ever set to true.
     */
    public static void setIgnoreAacStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", Boolean.TRUE);
    }

    public static void setIgnoreAvcStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", Boolean.TRUE);
    }

    /**
     * Creates the event through its constructor with the given type.
     */
    public static AccessibilityEvent createAccessibilityEvent(int eventType) {
        return new AccessibilityEvent(eventType);
    }

    // Any process id, at most 10 entries.
    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    /**
     * Tells the parser that crypto info is carried in band.
     */
    public static void setInBandCryptoInfoEnabled(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    /**
     * The caller supplies the Boolean, so unlike the fixed-true setters this can also clear the
     * override.
     */
    public static void setOverrideCaptionDeclarations(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", bool);
    }

    /**
     * obj is passed as given, and setParameter takes any Object, so its type is not checked here.
     */
    public static void setExposeCaptionFormats(MediaParser mediaParser, Object obj) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", obj);
    }

    /**
     * The boolean that advance returns is dropped, so this wrapper cannot tell callers whether
     * more input remains; any IOException propagates.
     */
    public static void advanceParser(MediaParser mediaParser, InputReaderAdapter input) throws IOException {
        mediaParser.advance(input);
    }

    // 2: system bars are shown transiently by swipe.
    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    /**
     * Asks the parser to report track types as early as it can.
     */
    public static void setEagerlyExposeTrackType(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

    public static void setIgnoreTimestampOffset(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", Boolean.TRUE);
    }

    /**
     * Makes the TS parser skip splice info streams.
     */
    public static void setIgnoreSpliceInfoStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", Boolean.TRUE);
    }
}
