/*
 * Carries an index with repeat, shuffle and speed values and applies them to a y0 session. The
 * four fields are written while holding session.d's lock. All controller callbacks are notified
 * afterwards with a callback object built from the session and index.
 */
package valvovia.support;

import androidx.media2.session.k0;
import androidx.media2.session.l0;
import androidx.media2.session.y0;

import valvovia.session.ControllerNotifier;

// Kind 1 stores the index in field o and notifies with l0; any other kind stores it in field n and notifies with k0.
public final class SessionStateUpdater implements ControllerNotifier {
    public final int index;
    public final int kind;
    public final int repeatMode;
    public final int shuffleMode;
    public final int speed;

    public SessionStateUpdater(int index, int repeatMode, int shuffleMode, int speed, int kind) {
        this.kind = kind;
        this.index = index;
        this.repeatMode = repeatMode;
        this.shuffleMode = shuffleMode;
        this.speed = speed;
    }

    /**
     * Used only by kind 1. It writes o instead of n.
     */
    private final void applySessionState(y0 session) {
        int index = this.index;
        int repeatMode = this.repeatMode;
        int shuffleMode = this.shuffleMode;
        int speed = this.speed;
        // Writing all four values under the same lock means readers synchronized on d see a
        // matching set.
        synchronized (session.d) {
            session.o = index;
            session.u = repeatMode;
            session.v = shuffleMode;
            session.w = speed;
        }
        // Notification runs after the lock is released, so callbacks are not invoked while d is
        // held.
        session.b.notifyAllControllerCallbacks(new l0(session, index));
    }

    @Override // valvovia.session.ControllerNotifier
    public final void applyToSession(y0 session) {
        switch (this.kind) {
            case 1:
                applySessionState(session);
                return;
            default:
                int index = this.index;
                int repeatMode = this.repeatMode;
                int shuffleMode = this.shuffleMode;
                int speed = this.speed;
                synchronized (session.d) {
                    session.n = index;
                    session.u = repeatMode;
                    session.v = shuffleMode;
                    session.w = speed;
                }
                // The notification uses k0 here and l0 in the kind 1 path.
                session.b.notifyAllControllerCallbacks(new k0(session, index));
                return;
        }
    }
}
