/*
 * A media3 ListenerSet event that hands one captured SimpleBasePlayer.State, together with each
 * Player.Listener, to one of 25 static SimpleBasePlayer helpers chosen by type. The state is fixed
 * at construction, so every listener the set invokes with this event gets the same state object.
 */
package valvovia.player;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    // Selects which listener notification is dispatched for the state.
    public final int type;
    public final SimpleBasePlayer.State state;

    /**
     * The type is taken after the state and is never checked here; it is acted on only when invoke
     * runs.
     */
    public PlayerStateEvent(SimpleBasePlayer.State state, int i) {
        this.type = i;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast runs before the switch, so an object that is not a Player.Listener fails
        // whatever the type.
        Player.Listener listener = (Player.Listener) obj;
        switch (this.type) {
            // Types 0 to 23 each map to exactly one helper, so renumbering a case changes the
            // helper reached by every event built with that number.
            case 0:
                SimpleBasePlayer.M(this.state, listener);
                return;
            case 1:
                SimpleBasePlayer.H(this.state, listener);
                return;
            case 2:
                SimpleBasePlayer.j(this.state, listener);
                return;
            case 3:
                SimpleBasePlayer.b(this.state, listener);
                return;
            case 4:
                SimpleBasePlayer.V(this.state, listener);
                return;
            case 5:
                SimpleBasePlayer.f0(this.state, listener);
                return;
            case 6:
                SimpleBasePlayer.R(this.state, listener);
                return;
            case 7:
                SimpleBasePlayer.w(this.state, listener);
                return;
            case 8:
                SimpleBasePlayer.X(this.state, listener);
                return;
            case 9:
                SimpleBasePlayer.i(this.state, listener);
                return;
            case 10:
                SimpleBasePlayer.Y(this.state, listener);
                return;
            case 11:
                SimpleBasePlayer.T(this.state, listener);
                return;
            case 12:
                SimpleBasePlayer.g0(this.state, listener);
                return;
            case 13:
                SimpleBasePlayer.e(this.state, listener);
                return;
            case 14:
                SimpleBasePlayer.y(this.state, listener);
                return;
            case 15:
                SimpleBasePlayer.k0(this.state, listener);
                return;
            case 16:
                SimpleBasePlayer.E(this.state, listener);
                return;
            case 17:
                SimpleBasePlayer.D(this.state, listener);
                return;
            case 18:
                SimpleBasePlayer.e0(this.state, listener);
                return;
            case 19:
                SimpleBasePlayer.h0(this.state, listener);
                return;
            case 20:
                SimpleBasePlayer.S(this.state, listener);
                return;
            case 21:
                SimpleBasePlayer.h(this.state, listener);
                return;
            case 22:
                SimpleBasePlayer.k(this.state, listener);
                return;
            case 23:
                SimpleBasePlayer.q(this.state, listener);
                return;
            // Any type outside 0 to 23, including a negative one, lands here; for example, 24 and
            // 99 both go to Q.
            default:
                SimpleBasePlayer.Q(this.state, listener);
                return;
        }
    }
}
