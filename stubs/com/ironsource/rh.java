// Stand-in for the ironSource SDK (not served): an internal request of the SDK, named as the app uses it.
package com.ironsource;

public class rh {

}
