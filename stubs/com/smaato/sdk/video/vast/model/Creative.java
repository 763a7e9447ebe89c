// Stand-in for the Smaato SDK (not served): a VAST Creative element and its builder.
package com.smaato.sdk.video.vast.model;

public class Creative {
    public static class Builder {
    }
}
