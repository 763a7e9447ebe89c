// Stand-in for the Smaato SDK (not served): the notifier of an interstitial ad's events. The network is not served, so there is no ad whose events it could pass on.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

public class EventListenerNotifications {
    public static void a(EventListenerNotifications notifications, String first, String second, EventListener listener) {
    }
}
