// Stand-in for the myTarget SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.my.target;

public class k3 {
    public void a(u5 params, float scale, o3 section, m_2 status) {
    }
}
