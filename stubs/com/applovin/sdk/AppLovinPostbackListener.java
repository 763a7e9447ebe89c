// Stand-in for the AppLovin SDK (not served): the listener of a postback. The network is not served, so no postback is sent.
package com.applovin.sdk;

public interface AppLovinPostbackListener {

}
