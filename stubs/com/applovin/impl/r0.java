// Stand-in for the AppLovin SDK (not served): an internal class of the SDK, named as the app uses it.
package com.applovin.impl;

public class r0 {

}
