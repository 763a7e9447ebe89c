// Stand-in for the Yandex Mobile Ads SDK (not served): an internal dialog handler of the SDK, named as the app uses it. A dialog button closes the dialog.
package com.yandex.mobile.ads.impl;

import android.content.DialogInterface;

public class cy {
    public static void c(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void d(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
