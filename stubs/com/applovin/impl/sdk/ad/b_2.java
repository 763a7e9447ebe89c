// Stand-in for the AppLovin SDK (not served): an internal ad of the SDK, named as the app uses it.
package com.applovin.impl.sdk.ad;

public class b_2 {

}
