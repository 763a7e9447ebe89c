// Stand-in for the Smaato SDK (not served): the opener of ad links. It runs the tasks handed to it, and opens a
// link in the app that takes it, telling the caller whether that worked.
package com.smaato.sdk.core.linkhandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkHandler {
    private final Context context;

    public LinkHandler(Context context) {
        this.context = context;
    }

    public static void b(Runnable task) {
        task.run();
    }

    public static void c(Runnable task) {
        task.run();
    }

    public void a(String url, Runnable onSuccess, Runnable onFailure) {
        if (url == null) {
            onFailure.run();
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            onSuccess.run();
        } catch (ActivityNotFoundException e) {
            onFailure.run();
        }
    }
}
