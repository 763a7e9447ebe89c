// Stand-in for the myTracker SDK (not served): an internal class of the SDK, named as the app uses it.
package com.my.tracker.obfuscated;

public class b3 {

}
