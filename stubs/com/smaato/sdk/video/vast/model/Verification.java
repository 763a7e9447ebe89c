// Stand-in for the Smaato SDK (not served): a VAST verification and its builder.
package com.smaato.sdk.video.vast.model;

public class Verification {
    public static class Builder {
    }
}
