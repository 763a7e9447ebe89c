package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.AdProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IMA SDK's AdsManager, which plays loaded ads. The stand-in loader never loads
 * an ad, so no AdsManager is ever handed out; a holder can only keep listeners and settings, and
 * the progress stays at zero.
 */
public class AdsManager implements BaseManager, AdProgressProvider {
    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private AdsRenderingSettings renderingSettings;
    private boolean destroyed;

    AdsManager() {
    }

    public void init(AdsRenderingSettings settings) {
        renderingSettings = settings;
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
    }

    @Override
    public void resume() {
    }

    public void pause() {
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        return new VideoProgressUpdate(0, 0);
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
