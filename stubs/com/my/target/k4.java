// Stand-in for the myTarget SDK (not served): an internal item of the SDK, named as the app uses it.
package com.my.target;

public class k4 {

}
