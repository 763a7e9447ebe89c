// Stand-in for the ironSource SDK (not served): an internal JSON model of the SDK, named as the app uses it; it keeps the parsed object.
package com.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

public class u3 {
    public static final b_2 a = new b_2();

    private final JSONObject json;

    u3(JSONObject json) {
        this.json = json;
    }

    public static final class b_2 {
        public u3 a(String str) throws JSONException {
            return new u3(new JSONObject(str));
        }
    }
}
