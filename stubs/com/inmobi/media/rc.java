// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so no request status reaches it.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.Map;

public class rc {
    public static void a(rc target, InMobiAdRequestStatus status) {
    }

    public static void b(rc target, InMobiAdRequestStatus status) {
    }

    public static void a(rc target) {
    }

    public static void b(rc target) {
    }

    public static void c(rc target) {
    }

    public static void a(rc target, Map map) {
    }

    public static void b(rc target, Map map) {
    }

    public static void a(rc target, AdMetaInfo info) {
    }

    public static void a(rc target, p1 argument) {
    }

    public static void a(rc target, byte[] data) {
    }

    public static void a(rc target, String value) {
    }

    public static void a(rc target, Xb argument) {
    }

    public static void a(E0 owner, rc target, InMobiAdRequestStatus status) {
    }
}
