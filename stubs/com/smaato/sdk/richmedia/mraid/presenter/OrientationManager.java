// Stand-in for the Smaato SDK (not served): applies the orientation an MRAID ad asks for. The network is not served, so no ad asks and there is nothing to apply.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

public class OrientationManager {
    public void applyOrientationProperties(Context context, MraidOrientationProperties properties) {
    }
}
