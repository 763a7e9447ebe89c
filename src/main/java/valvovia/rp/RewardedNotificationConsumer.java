/*
 * Turns a RewardedAdEventListenerNotifications instance plus an event code into a Consumer of
 * EventListener, so each listener given to accept is passed, together with the stored
 * notifications object, to the static helper matching the code. One notifications object can back
 * several consumers, one for each event code.
 */
package valvovia.rp;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

public final class RewardedNotificationConsumer implements Consumer {
    public final int eventType;
    public final RewardedAdEventListenerNotifications notifications;

    public RewardedNotificationConsumer(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications, int i) {
        this.eventType = i;
        this.notifications = rewardedAdEventListenerNotifications;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The value given to accept must be an EventListener, or the cast throws before any helper
        // runs; the choice of helper depends only on eventType, which is fixed at construction.
        switch (this.eventType) {
            case 0:
                RewardedAdEventListenerNotifications.l(this.notifications, (EventListener) obj);
                return;
            case 1:
                RewardedAdEventListenerNotifications.a(this.notifications, (EventListener) obj);
                return;
            case 2:
                RewardedAdEventListenerNotifications.k(this.notifications, (EventListener) obj);
                return;
            case 3:
                RewardedAdEventListenerNotifications.d(this.notifications, (EventListener) obj);
                return;
            case 4:
                RewardedAdEventListenerNotifications.i(this.notifications, (EventListener) obj);
                return;
            case 5:
                RewardedAdEventListenerNotifications.j(this.notifications, (EventListener) obj);
                return;
            case 6:
                RewardedAdEventListenerNotifications.c(this.notifications, (EventListener) obj);
                return;
            // Code 7 and any eventType outside 0 to 6 both call helper h; an out-of-range code
            // therefore behaves like code 7 rather than being rejected.
            default:
                RewardedAdEventListenerNotifications.h(this.notifications, (EventListener) obj);
                return;
        }
    }
}
