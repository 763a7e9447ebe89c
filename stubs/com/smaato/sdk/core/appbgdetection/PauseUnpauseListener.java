// Stand-in for the Smaato SDK (not served): the listener told when a background-aware task pauses or resumes. The network is not served, so no task reaches it.
package com.smaato.sdk.core.appbgdetection;

public interface PauseUnpauseListener {

}
