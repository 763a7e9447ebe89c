// Stand-in for the myTarget SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.my.target;

import android.content.Context;
import java.util.List;
import java.util.Map;

public class ab {
    public void a(List list, Map properties, o_2 extra, int index, Context context) {
    }

    public void a(List list, Map properties, h0 extra, int index, Context context) {
    }
}
