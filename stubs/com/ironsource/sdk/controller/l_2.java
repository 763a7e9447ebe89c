// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it.
package com.ironsource.sdk.controller;

import com.ironsource.om;

public class l_2 {
    public interface a_2 {
        void a(f_2.a_2 event);
    }

    public interface b_2 {
        void a(om payload);
    }
}
