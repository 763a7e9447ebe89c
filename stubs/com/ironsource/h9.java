// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it; the companion gives one per receiver.
package com.ironsource;

public class h9 {
    public static final c_2 a = new c_2();

    private final re receiver;

    h9(re receiver) {
        this.receiver = receiver;
    }

    public static final class c_2 {
        public h9 a(re receiver) {
            return new h9(receiver);
        }
    }
}
