// Stand-in for the Smaato SDK (not served): the opener of ad links. It runs the tasks handed to it.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    public static void b(Runnable task) {
        task.run();
    }

    public static void c(Runnable task) {
        task.run();
    }
}
