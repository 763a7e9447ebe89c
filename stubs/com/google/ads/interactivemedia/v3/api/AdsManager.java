package com.google.ads.interactivemedia.v3.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.AdProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import java.io.InputStream;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the IMA SDK's AdsManager: plays the InLine ad of a loaded VAST chain (the wrappers'
 * documents first) on the display container's VideoAdPlayer. init loads the MediaFile into the
 * player (LOADED); start plays it (STARTED), then the quartiles, COMPLETED and ALL_ADS_COMPLETED
 * follow its position; pause/resume send PAUSED/RESUMED. Where the settings say ad breaks don't
 * play by themselves, start readies the ad paused (PAUSED) and resume plays it (RESUMED, STARTED).
 * As the SDK's ad UI does, a click on the container opens the ClickThrough (CLICKED), and a skip
 * control shows there once the skip offset has passed (SKIPPED). The Impression, Tracking,
 * ClickTracking and Error links of the whole chain are requested as they are passed. The position
 * is the player's while it knows the clip's duration; where it can't play the clip, the ad's
 * Duration runs on the main looper's clock.
 */
public class AdsManager implements BaseManager, AdProgressProvider {
    private static final String[] QUARTILES = {"firstQuartile", "midpoint", "thirdQuartile"};
    private static final AdEvent.AdEventType[] QUARTILE_EVENTS = {
        AdEvent.AdEventType.FIRST_QUARTILE, AdEvent.AdEventType.MIDPOINT, AdEvent.AdEventType.THIRD_QUARTILE
    };

    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final List<Document> chain;
    private final AdDisplayContainer container;
    private final VideoAdPlayer player;
    private final AdMediaInfo mediaInfo;
    private final long durationMs;
    private final long skipOffsetMs;
    private final Ad ad;
    private final boolean autoPlay;
    private TextView skipControl;
    private long playedMs;
    private long playingSince = -1;
    private int quartiles;
    private boolean loaded;
    private boolean started;
    private boolean begun;
    private boolean ended;
    private boolean destroyed;

    AdsManager(List<Document> chain, AdDisplayContainer container, boolean autoPlay) {
        this.chain = chain;
        this.container = container;
        this.autoPlay = autoPlay;
        player = container.getPlayer();
        Document inline = chain.get(chain.size() - 1);
        mediaInfo = new AdMediaInfo(text(inline, "MediaFile"));
        durationMs = LocalTime.parse(text(inline, "Duration")).toNanoOfDay() / 1_000_000;
        String skip = ((Element) inline.getElementsByTagName("Linear").item(0)).getAttribute("skipoffset");
        skipOffsetMs = skip.isEmpty() ? -1 : skip.endsWith("%")
                ? durationMs * Integer.parseInt(skip.substring(0, skip.length() - 1)) / 100
                : LocalTime.parse(skip).toNanoOfDay() / 1_000_000;
        ad = () -> durationMs / 1000.0;
    }

    public void init(AdsRenderingSettings settings) {
        if (loaded || destroyed) return;
        loaded = true;
        player.loadAd(mediaInfo);
        send(AdEvent.AdEventType.LOADED);
    }

    @Override
    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    @Override
    public void removeAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.remove(listener);
    }

    @Override
    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    @Override
    public void start() {
        if (started || destroyed) return;
        started = true;
        if (!loaded) init(null);
        container.getAdContainer().setOnClickListener(v -> clicked());
        if (autoPlay) {
            begin();
        } else {
            send(AdEvent.AdEventType.PAUSED);
        }
    }

    private void begin() {
        begun = true;
        hit("Impression");
        track("start");
        if (skipOffsetMs >= 0) main.postDelayed(this::showSkip, skipOffsetMs);
        play();
        send(AdEvent.AdEventType.STARTED);
        tick();
    }

    /** Resumes a paused ad, or plays one that start readied. */
    @Override
    public void resume() {
        if (!started || ended || playingSince >= 0) return;
        if (!begun) {
            send(AdEvent.AdEventType.RESUMED);
            begin();
            return;
        }
        track("resume");
        play();
        send(AdEvent.AdEventType.RESUMED);
        tick();
    }

    public void pause() {
        if (!begun || ended || playingSince < 0) return;
        playedMs = position();
        playingSince = -1;
        main.removeCallbacks(tick);
        player.pauseAd(mediaInfo);
        track("pause");
        send(AdEvent.AdEventType.PAUSED);
    }

    /** Skips the ad once its skip offset has passed. */
    public void skip() {
        if (begun && !ended && skipOffsetMs >= 0 && position() >= skipOffsetMs) end("skip", AdEvent.AdEventType.SKIPPED);
    }

    /** The skip control over the ad; shown when the skip offset has passed on the clock, it checks the ad's position. */
    private void showSkip() {
        if (ended || destroyed) return;
        skipControl = new TextView(container.getAdContainer().getContext());
        skipControl.setText("Skip ad");
        skipControl.setOnClickListener(v -> skip());
        container.getAdContainer().addView(skipControl);
    }

    /** A click on the playing ad: its click tracking is hit and its ClickThrough opened. */
    private void clicked() {
        if (!begun || ended) return;
        String site = text(chain.get(chain.size() - 1), "ClickThrough");
        hit("ClickTracking");
        send(new AdEvent(AdEvent.AdEventType.CLICKED, ad, Collections.singletonMap("clickThroughUrl", site)));
        if (!site.isEmpty()) {
            container.getAdContainer().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        if (!started) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        VideoProgressUpdate own = player.getAdProgress();
        return own.getDurationMs() > 0 ? own : new VideoProgressUpdate(Math.min(position(), durationMs), durationMs);
    }

    /** Stops the ad and releases the player it played on. */
    public void destroy() {
        if (destroyed) return;
        if (started && !ended) stop();
        destroyed = true;
        ended = true;
        player.release();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public Ad getCurrentAd() {
        return ad;
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        player.playAd(mediaInfo);
    }

    /** Where the ad is on the main looper's clock. */
    private long position() {
        return playedMs + (playingSince < 0 ? 0 : SystemClock.uptimeMillis() - playingSince);
    }

    private void tick() {
        main.removeCallbacks(tick);
        if (ended || playingSince < 0) return;
        VideoProgressUpdate progress = getAdProgress();
        while (quartiles < 3 && progress.getCurrentTimeMs() * 4 >= progress.getDurationMs() * (quartiles + 1)) {
            track(QUARTILES[quartiles]);
            send(QUARTILE_EVENTS[quartiles++]);
        }
        if (progress.getCurrentTimeMs() >= progress.getDurationMs()) {
            end("complete", AdEvent.AdEventType.COMPLETED);
        } else {
            main.postDelayed(tick, 200);
        }
    }

    private void end(String tracking, AdEvent.AdEventType type) {
        stop();
        track(tracking);
        send(type);
        send(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
        send(AdEvent.AdEventType.ALL_ADS_COMPLETED);
    }

    private void stop() {
        ended = true;
        main.removeCallbacksAndMessages(null);
        player.stopAd(mediaInfo);
        container.getAdContainer().setOnClickListener(null);
        container.getAdContainer().setClickable(false);
        if (skipControl != null) container.getAdContainer().removeView(skipControl);
    }

    private void send(AdEvent.AdEventType type) {
        send(new AdEvent(type, ad, null));
    }

    private void send(AdEvent event) {
        for (AdEvent.AdEventListener listener : new ArrayList<>(eventListeners)) {
            if (!destroyed) listener.onAdEvent(event);
        }
    }

    private void track(String event) {
        for (Document vast : chain) {
            NodeList links = vast.getElementsByTagName("Tracking");
            for (int i = 0; i < links.getLength(); i++) {
                Element link = (Element) links.item(i);
                if (link.getAttribute("event").equals(event)) get(link.getTextContent());
            }
        }
    }

    private void hit(String tag) {
        for (Document vast : chain) {
            NodeList links = vast.getElementsByTagName(tag);
            for (int i = 0; i < links.getLength(); i++) get(links.item(i).getTextContent());
        }
    }

    /** Hits the Error links of the chain with the VAST error code. */
    static void hitErrors(List<Document> chain, String code) {
        for (Document vast : chain) {
            NodeList links = vast.getElementsByTagName("Error");
            for (int i = 0; i < links.getLength(); i++) get(links.item(i).getTextContent().replace("[ERRORCODE]", code));
        }
    }

    private static void get(String link) {
        String url = link.trim();
        AdsLoader.NETWORK.execute(() -> {
            try (InputStream in = AdsLoader.open(url)) {
                in.readAllBytes();
            } catch (Exception e) {
                // a tracking hit that fails is not retried, as in the SDK
            }
        });
    }

    private static String text(Document vast, String tag) {
        NodeList nodes = vast.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
