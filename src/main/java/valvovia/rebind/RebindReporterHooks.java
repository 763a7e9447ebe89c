/*
 * Static hooks for the start, skip and forced stages of a rebind, each given the
 * ForceRebindReporter involved.
 */
package valvovia.rebind;

import com.yandex.div.core.view2.logging.bind.ForceRebindReporter;

public abstract class RebindReporterHooks {

    public static void onRebindStart(ForceRebindReporter reporter) {
    }

    public static void onRebindSkip(ForceRebindReporter reporter) {
    }

    public static void onRebindForced(ForceRebindReporter reporter) {
    }
}
