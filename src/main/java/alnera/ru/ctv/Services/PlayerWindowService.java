/*
 * Runs as a started, unbound service. Each start intent carries getBundle's extras and replaces
 * any current window with a new overlay: a PlayerView, a close label and a fresh ExoPlayer on the
 * stream. A SoundObserver on the system settings calls handleSoundChange when the volume changes.
 * removeWindow frees the observer, the player and the view before each new window and in
 * onDestroy, so at most one window and player exist at a time.
 */
package alnera.ru.ctv.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import alnera.ru.ctv.R;
import alnera.ru.domain.models.playlist.ChannelData;

/**
 * Floating overlay player shown over other apps when system picture-in-picture is missing. It
 * plays the channel's stream in a window of the given size that can be dragged, and closes with
 * its close button or when stopped. The player is muted while the music volume is 0.
 */
public class PlayerWindowService extends Service {

    /**
     * Keys shared by getBundle, which writes them, and onStartCommand, which reads them, so both
     * sides change together.
     */
    private static final String EXTRA_STREAM = "player_window_stream";
    private static final String EXTRA_NAME = "player_window_name";
    private static final String EXTRA_WIDTH = "player_window_width";
    private static final String EXTRA_HEIGHT = "player_window_height";

    @Nullable
    private WindowManager windowManager;
    @Nullable
    private View windowView;
    @Nullable
    private ExoPlayer player;
    @Nullable
    private SoundObserver soundObserver;

    /**
     * The extras for the start intent: the channel's common stream, its name and the window size
     * in px.
     */
    public static Bundle getBundle(@NonNull ChannelData channel, int width, int height) {
        Bundle bundle = new Bundle();
        // The channel must have a stream; only its common URL is passed on.
        bundle.putString(EXTRA_STREAM, channel.getStream().getCommon());
        bundle.putString(EXTRA_NAME, channel.getRuName());
        bundle.putInt(EXTRA_WIDTH, width);
        bundle.putInt(EXTRA_HEIGHT, height);
        return bundle;
    }

    /**
     * Mutes the player when the music stream is at 0 and unmutes it otherwise.
     */
    public static void handleSoundChange(PlayerWindowService service, Context context) {
        // Before a player exists, or after removeWindow, it returns without touching the audio
        // service.
        if (service.player == null) return;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only two levels: any nonzero music volume, whether 1 or 15, plays at the player's full
        // volume 1f, and 0 mutes it.
        service.player.setVolume(audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 ? 0f : 1f);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        // Stops at once if the intent is missing, has no stream, or, from Android 6, the app lacks
        // permission to draw over other apps, since adding the overlay needs it.
        if (extras == null || extras.getString(EXTRA_STREAM) == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The old window is torn down first, so a second start swaps the channel instead of
        // stacking overlays.
        removeWindow();
        showWindow(extras.getString(EXTRA_STREAM), extras.getString(EXTRA_NAME),
                extras.getInt(EXTRA_WIDTH), extras.getInt(EXTRA_HEIGHT));
        return START_NOT_STICKY;
    }

    private void showWindow(String stream, @Nullable String name, int width, int height) {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        FrameLayout root = new FrameLayout(this);
        PlayerView playerView = new PlayerView(this);
        playerView.setUseController(false);
        root.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(this);
        close.setText(R.string.player_window_close);
        close.setContentDescription(name);
        close.setOnClickListener(v -> stopSelf());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        // From Android 8, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath. With TOP|START gravity, x and
        // y are offsets from the top-left corner, and the drag listener changes them.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;

        root.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Saves the finger and window positions at touch-down, so each move is
                    // measured from them and not added up step by step.
                    startX = params.x;
                    startY = params.y;
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Example: window at x 100 and finger down at raw x 400, now at 460, gives
                    // params.x 160.
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    if (windowManager != null) windowManager.updateViewLayout(v, params);
                    return true;
                }
                return false;
            }
        });

        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(stream));
        player.setPlayWhenReady(true);
        // playWhenReady is set before prepare, so playback starts once enough is buffered.
        player.prepare();

        soundObserver = new SoundObserver(this, new Handler(Looper.getMainLooper()));
        soundObserver.setiSoundChange(() -> handleSoundChange(this, this));
        // Watches all of Settings.System, descendant URIs included; SoundObserver drops changes
        // that leave the music volume as it was.
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, soundObserver);
        // Applies the current volume now, because the observer reports only later changes.
        handleSoundChange(this, this);

        // windowView is set only after addView returns, so removeWindow never removes a view that
        // was not added.
        windowManager.addView(root, params);
        windowView = root;
    }

    private void removeWindow() {
        if (soundObserver != null) {
            getContentResolver().unregisterContentObserver(soundObserver);
            soundObserver = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (windowManager != null && windowView != null) {
            windowManager.removeView(windowView);
        }
        windowView = null;
    }

    @Override
    public void onDestroy() {
        // Frees the player, the observer and the overlay when the service stops, including after
        // the close label's stopSelf.
        removeWindow();
        super.onDestroy();
    }
}
