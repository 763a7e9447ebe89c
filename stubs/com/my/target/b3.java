// Stand-in for the myTarget SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.my.target;

public class b3 {
    public void a(v3 params, float scale, g3 section, m_2 status) {
    }
}
