// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import android.content.Context;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class ul$b {
    public static void b(LevelPlayInitListener listener, ib adInfo, mr callback) {
    }

    public static void c(LevelPlayInitRequest request, kr first, Context context, ib second, LevelPlayInitListener listener) {
    }
}
