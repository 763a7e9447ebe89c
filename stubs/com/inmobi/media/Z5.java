// Stand-in for the InMobi SDK (not served): an internal telemetry setting of the SDK, named as the app uses it.
package com.inmobi.media;

public class Z5 {

}
