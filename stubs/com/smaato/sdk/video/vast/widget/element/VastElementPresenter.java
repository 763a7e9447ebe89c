// Stand-in for the Smaato SDK (not served): the presenter of a VAST element view, and the listener it reports to.
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    interface Listener {
    }

    void logError(VastElementException exception);

    boolean isValidUrl(String url);

    void onContentLoaded();

    void onClicked(String url);
}
