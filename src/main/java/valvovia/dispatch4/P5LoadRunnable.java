/*
 * Freezes the thirteen arguments of one p5$a.c call at construction and passes them unchanged, in
 * the same order, when run() is invoked. It has no code and no switch, so every instance makes
 * exactly that one call.
 */
package valvovia.dispatch4;

import com.ironsource.d0;
import com.ironsource.m5;
import com.ironsource.p5;
import com.ironsource.p5$a;
import com.ironsource.yv;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class P5LoadRunnable implements Runnable {
    public final p5 owner;
    public final d0 unit;
    public final yv config;
    public final List list;
    public final Map map;
    public final String text;
    public final m5 data;
    public final JSONObject json;
    public final JSONObject extraJson;
    public final int count;
    public final long time;
    public final int code;
    public final String label;

    /**
     * The parameter order must match p5$a.c, since run() passes the fields straight through;
     * count, time and code are stored as primitive values, while the list, the map and both JSON
     * objects are stored as references, so changes made to them before run() are seen by the call.
     */
    public P5LoadRunnable(p5 owner, d0 unit, yv config, List list, Map map, String text, m5 data, JSONObject json, JSONObject extraJson, int count, long time, int code, String label) {
        this.owner = owner;
        this.unit = unit;
        this.config = config;
        this.list = list;
        this.map = map;
        this.text = text;
        this.data = data;
        this.json = json;
        this.extraJson = extraJson;
        this.count = count;
        this.time = time;
        this.code = code;
        this.label = label;
    }

    @Override // java.lang.Runnable
    public final void run() {
        p5$a.c(this.owner, this.unit, this.config, this.list, this.map, this.text, this.data, this.json, this.extraJson, this.count, this.time, this.code, this.label);
    }
}
