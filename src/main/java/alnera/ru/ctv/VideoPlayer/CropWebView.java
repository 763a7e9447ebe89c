package alnera.ru.ctv.VideoPlayer;

/**
 * Crop modes of the WebView player: the video fills the view (cut at the edges) or fits its
 * height (bars at the sides).
 */
public enum CropWebView {
    MATCH("cover"),
    HEIGHT("contain");

    /**
     * The CSS object-fit value applied to the page's video elements.
     */
    public final String objectFit;

    CropWebView(String objectFit) {
        this.objectFit = objectFit;
    }
}
