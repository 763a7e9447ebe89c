// Stand-in for the Smaato SDK (not served): the notifier of a rewarded ad's events. The network is not served, so there is no ad whose events it could pass on.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {
    public static void a(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void c(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void d(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void f(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {
    }

    public static void h(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void i(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void j(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void k(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void l(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }
}
