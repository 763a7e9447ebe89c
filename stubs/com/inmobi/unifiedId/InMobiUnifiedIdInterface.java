// Stand-in for the InMobi SDK (not served): the listener of the unified-id fetch. The SDK is not served, so no ids reach it.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {

}
