// Stand-in for the ironSource SDK (not served): an internal class of the SDK, named as the app uses it. The network is not served, so its steps have no work.
package com.ironsource;

import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class p5$a {
    public static void c(p5 owner, d0 unit, yv config, List list, Map map, String text, m5 data, JSONObject json, JSONObject extraJson, int count, long time, int code, String label) {
    }
}
