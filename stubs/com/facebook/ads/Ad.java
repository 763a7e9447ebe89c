// Stand-in for the Facebook Audience Network SDK (not served): an ad, with the builder of its load settings.
package com.facebook.ads;

public interface Ad {
    interface LoadConfigBuilder {
    }
}
