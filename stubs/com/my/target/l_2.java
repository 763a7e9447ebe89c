// Stand-in for the myTarget SDK (not served): an internal ad loader of the SDK, named as the app uses it. The network is not served, so a response has no ad to hand on.
package com.my.target;

import android.content.Context;
import java.util.List;

public class l_2 {
    public interface b_2 {
        void a(t_2 section, m_2 status);
    }

    public void a(g6 settings, List items, v_2 factory, u8 config, Context context, b_2 listener, u_2 adResponse, String str) {
    }
}
