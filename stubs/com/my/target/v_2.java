// Stand-in for the myTarget SDK (not served): an internal class of the SDK, named as the app uses it.
package com.my.target;

public class v_2 {
    public interface b_2 {
        void a(u_2 adResponse, String str);
    }
}
