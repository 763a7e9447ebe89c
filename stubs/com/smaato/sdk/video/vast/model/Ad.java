// Stand-in for the Smaato SDK (not served): a VAST Ad element and its builder.
package com.smaato.sdk.video.vast.model;

public class Ad {
    public static class Builder {
    }
}
