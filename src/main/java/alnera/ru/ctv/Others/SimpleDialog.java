package alnera.ru.ctv.Others;

import android.app.AlertDialog;
import android.content.Context;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.NonNull;

import alnera.ru.ctv.R;

/**
 * A titled message with an OK button.
 */
public final class SimpleDialog {

    private SimpleDialog() {
    }

    /**
     * linksClickable makes the web links in the message open in a browser; pass false where no
     * browser is installed.
     */
    public static void show(@NonNull Context context, String title, String message, boolean linksClickable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.text_ok, null)
                .create();
        dialog.show();
        if (linksClickable) {
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                Linkify.addLinks(messageView, Linkify.WEB_URLS);
            }
        }
    }
}
