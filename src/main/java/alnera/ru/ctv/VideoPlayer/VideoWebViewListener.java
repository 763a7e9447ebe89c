package alnera.ru.ctv.VideoPlayer;

/**
 * Told each time the WebView player's page starts and finishes loading.
 */
public interface VideoWebViewListener {
    void onSuccess();
}
