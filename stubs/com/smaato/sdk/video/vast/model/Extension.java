// Stand-in for the Smaato SDK (not served): a VAST Extension element and its builder.
package com.smaato.sdk.video.vast.model;

public class Extension {
    public static class Builder {
    }
}
