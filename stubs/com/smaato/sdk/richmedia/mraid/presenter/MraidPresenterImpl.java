// Stand-in for the Smaato SDK (not served): the presenter of an MRAID ad. It holds its orientation manager, the
// properties set by the ad's script and the callbacks of a resize and of an expand, which may be unset.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

public class MraidPresenterImpl {
    public final OrientationManager orientationManager;
    public final MraidJsProperties mraidJsProperties;
    public Consumer resizeCallback;
    public BiConsumer expandCallback;

    public MraidPresenterImpl(OrientationManager orientationManager, MraidJsProperties mraidJsProperties) {
        this.orientationManager = orientationManager;
        this.mraidJsProperties = mraidJsProperties;
    }
}
