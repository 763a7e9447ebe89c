// Stand-in for the Smaato SDK (not served): the listener of an MRAID ad's resize.
package com.smaato.sdk.richmedia.widget;

public interface ResizeManager$Listener {
    void onResizeFailed(String reason);
}
