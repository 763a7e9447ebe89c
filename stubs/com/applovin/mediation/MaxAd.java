// Stand-in for the AppLovin MAX SDK (not served): a loaded ad. The network is not served, so none is loaded.
package com.applovin.mediation;

public interface MaxAd {

}
