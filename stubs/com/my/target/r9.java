// Stand-in for the myTarget SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.my.target;

public class r9 {
    public void a() {
    }

    public void b() {
    }
}
