// Stand-in for the Smaato SDK (not served): a VAST element's content failed to load.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementLoadingException extends VastElementException {
    public VastElementLoadingException(String message) {
        super(message);
    }
}
