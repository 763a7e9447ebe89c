// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it.
package com.inmobi.media;

public class Xb {

}
