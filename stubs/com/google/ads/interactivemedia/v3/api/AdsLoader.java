package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the IMA SDK's AdsLoader. requestAds GETs the request's ad tag off the main thread,
 * follows VAST Wrappers up to the settings' redirect limit and answers on the main thread: an
 * AdsManager for the InLine ad through AdsManagerLoadedEvent, or an AdErrorEvent when the VAST
 * has no ad, the request fails or the request's VAST load timeout (ms) passes first.
 */
public class AdsLoader {
    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }

    /** The network work of the loaders and managers: VAST requests and tracking hits. */
    static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ima-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final ImaSdkSettings settings;
    private final AdDisplayContainer container;
    private final Handler main = new Handler(Looper.getMainLooper());

    AdsLoader(ImaSdkSettings settings, AdDisplayContainer container) {
        this.settings = settings;
        this.container = container;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void requestAds(AdsRequest request) {
        boolean[] answered = {false};
        Runnable timeout = () -> {
            if (!answered[0]) {
                answered[0] = true;
                fail(new AdError(AdError.AdErrorCode.VAST_LOAD_TIMEOUT, "VAST load timeout for " + request.getAdTagUrl()));
            }
        };
        if (request.getVastLoadTimeout() > 0) main.postDelayed(timeout, (long) request.getVastLoadTimeout());
        NETWORK.execute(() -> {
            Object result;
            try {
                result = load(request.getAdTagUrl());
            } catch (Exception e) {
                result = new AdError(AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "Ad request failed: " + e);
            }
            Object answer = result;
            main.post(() -> {
                if (answered[0]) return;
                answered[0] = true;
                main.removeCallbacks(timeout);
                if (answer instanceof AdError) {
                    fail((AdError) answer);
                } else {
                    AdsManagerLoadedEvent event = new AdsManagerLoadedEvent((AdsManager) answer);
                    for (AdsLoadedListener listener : new ArrayList<>(loadedListeners)) listener.onAdsManagerLoaded(event);
                }
            });
        });
    }

    /** The manager of the InLine ad the tag leads to (through its Wrappers), or the error that ends the chain. */
    private Object load(String tag) throws Exception {
        List<Document> chain = new ArrayList<>();
        while (true) {
            Document vast;
            try (InputStream in = open(tag)) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                vast = factory.newDocumentBuilder().parse(in);
            }
            chain.add(vast);
            NodeList next = vast.getElementsByTagName("VASTAdTagURI");
            if (next.getLength() == 0) break;
            if (chain.size() > settings.maxRedirects) {
                AdsManager.hitErrors(chain, "302");
                return new AdError(AdError.AdErrorCode.VAST_TOO_MANY_REDIRECTS, "Too many VAST redirects from " + tag);
            }
            tag = next.item(0).getTextContent().trim();
        }
        if (chain.get(chain.size() - 1).getElementsByTagName("MediaFile").getLength() == 0) {
            AdsManager.hitErrors(chain, "303");
            return new AdError(AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "No ad in the VAST of " + tag);
        }
        return new AdsManager(chain, container, settings.autoPlayAdBreaks);
    }

    private void fail(AdError error) {
        AdErrorEvent event = new AdErrorEvent(error);
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) listener.onAdError(event);
    }

    /** A GET of the link; a status other than 2xx fails. */
    static InputStream open(String link) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + link);
        }
        return connection.getInputStream();
    }
}
