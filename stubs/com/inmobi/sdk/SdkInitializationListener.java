// Stand-in for the InMobi SDK (not served): the listener of the SDK's initialisation.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
