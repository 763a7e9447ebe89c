// Stand-in for the Smaato SDK (not served): a VAST Linear element and its builder.
package com.smaato.sdk.video.vast.model;

public class Linear {
    public static class Builder {
    }
}
