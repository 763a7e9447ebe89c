// Stand-in for play-services-cast-framework's CastSession: the connection to the receiver device that
// CastContext offers, with the RemoteMediaClient of the receiver application.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    final String sessionId;
    private final RemoteMediaClient remoteMediaClient;
    boolean connected;

    CastSession(String sessionId, SessionManager sessionManager) {
        this.sessionId = sessionId;
        // the receiver application closes once its media is stopped, which ends the session
        this.remoteMediaClient = new RemoteMediaClient(() -> sessionManager.endCurrentSession(true));
    }

    public boolean isConnected() {
        return connected;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
