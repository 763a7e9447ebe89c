// Stand-in for what the ad networks' SDKs (Yandex Mobile Ads, myTarget, AppLovin MAX, Google Mobile Ads, LevelPlay)
// show, which can't serve ads here: their plain ad, shared by their stand-ins. A unit that unfilled-units.txt beside
// this file lists gets no ad; any other gets a placeholder, one solid shape with the word "Реклама" on it (LevelPlay's
// native ad: texts with that word as their call to action).
package adnetworks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

public final class PlainAd {
    private static final Set<String> UNFILLED = readUnfilled();

    private PlainAd() {
    }

    private static Set<String> readUnfilled() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PlainAd.class.getResourceAsStream("unfilled-units.txt"), StandardCharsets.UTF_8))) {
            return reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#"))
                    .collect(Collectors.toSet());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether the network has an ad for the unit. */
    public static boolean filled(String unit) {
        return !UNFILLED.contains(unit);
    }

    /** Runs the answer later on the main thread, as the networks' callbacks come. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers an ad request of the unit later on the main thread: onAd when the network has an ad for it, else onNoAd. */
    public static void answer(String unit, Runnable onAd, Runnable onNoAd) {
        post(filled(unit) ? onAd : onNoAd);
    }

    /** The placeholder: a solid bar with the word on it. */
    public static TextView banner(Context context) {
        TextView view = new TextView(context);
        view.setText("Реклама");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    /**
     * Puts the placeholder over the whole activity, with a close control, and runs onShown. A tap on it runs onClicked;
     * closing it (the close control or back) runs onClosed.
     */
    public static void showOver(Activity activity, Runnable onShown, Runnable onClicked, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        TextView ad = banner(activity);
        ad.setOnClickListener(view -> onClicked.run());
        screen.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("Закрыть");
        close.setOnClickListener(view -> dialog.dismiss());
        screen.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(screen);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        onShown.run();
    }
}
