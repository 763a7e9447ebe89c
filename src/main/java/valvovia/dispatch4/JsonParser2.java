package valvovia.dispatch4;

import com.ironsource.u3;

import org.json.JSONException;

public abstract class JsonParser2 {
    // Reading the static field makes sure u3 is initialized when this class loads.
    static {
        u3.b_2 companion = u3.a;
    }

    /**
     * Delegates to u3.a and lets its JSONException propagate unchanged.
     */
    public static u3 parse(String str) throws JSONException {
        return u3.a.a(str);
    }
}
