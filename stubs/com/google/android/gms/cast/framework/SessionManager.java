// Stand-in for play-services-cast-framework's SessionManager: the cast session on the receiver route that
// CastContext offers. Selecting the route starts it (CastState CONNECTING, then CONNECTED once the receiver
// answers); unselecting the route, which endCurrentSession does as the route's controller does, ends it.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final CastContext castContext;
    private final MediaRouter router;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;

    SessionManager(CastContext castContext, MediaRouter router) {
        this.castContext = castContext;
        this.router = router;
    }

    /**
     * sessionClass is ignored here, and in removal, so a listener hears every session, where the
     * framework passes only sessions of that class.
     */
    @SuppressWarnings("unchecked")
    public <T extends CastSession> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.addIfAbsent((SessionManagerListener<CastSession>) listener);
    }

    public <T extends CastSession> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (currentSession != null) {
            router.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
        }
    }

    /**
     * Sessions are never suspended or resumed here, so those listener callbacks are not called.
     */
    void startSession() {
        CastSession session = new CastSession(UUID.randomUUID().toString(), this);
        currentSession = session;
        castContext.setCastState(CastState.CONNECTING);
        for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionStarting(session);
        handler.post(() -> {
            if (currentSession != session) return;
            session.connected = true;
            castContext.setCastState(CastState.CONNECTED);
            for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionStarted(session, session.sessionId);
        });
    }

    void endSession() {
        CastSession session = currentSession;
        if (session == null) return;
        for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionEnding(session);
        currentSession = null;
        session.connected = false;
        castContext.setCastState(CastState.NOT_CONNECTED);
        // The error code is always 0 here, whatever ended the session.
        for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionEnded(session, 0);
    }
}
