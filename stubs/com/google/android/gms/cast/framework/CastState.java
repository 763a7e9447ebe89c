// Stand-in for play-services-cast-framework's CastState (Google Play services' Cast module is absent here):
// the states CastContext reports.
package com.google.android.gms.cast.framework;

public final class CastState {
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTING = 3;
    public static final int CONNECTED = 4;
}
