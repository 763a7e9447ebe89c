// Stand-in for the InMobi SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.inmobi.media;

public class D5 {
    public static void a(D5 target) {
    }

    public static void b(D5 target) {
    }

    public static void c(D5 target) {
    }

    public static void a(D5 target, boolean flag, String value) {
    }

    public static void b(D5 target, boolean flag, String value) {
    }

    public static void a(D5 target, String value) {
    }

    public static void b(D5 target, String value) {
    }

    public static void c(D5 target, String value) {
    }

    public static void a(D5 target, String first, String second) {
    }

    public static void b(D5 target, String first, String second) {
    }

    public static void c(D5 target, String first, String second) {
    }

    public static void d(D5 target, String first, String second) {
    }

    public static void e(D5 target, String first, String second) {
    }
}
