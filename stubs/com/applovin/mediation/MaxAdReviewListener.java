// Stand-in for the AppLovin MAX SDK (not served): the listener of an ad review. The network is not served, so no review reaches it.
package com.applovin.mediation;

public interface MaxAdReviewListener {

}
