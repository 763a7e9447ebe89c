// Stand-in for the myTarget SDK (not served): an internal class of the SDK, named as the app uses it.
package com.my.target;

public class h0 {

}
