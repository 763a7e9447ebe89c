/*
 * Defers one of thirty single-argument calls chosen by mode, and holds the target and the argument
 * as Object until it is run. Modes 0 to 16 call com.inmobi.media helpers; the rest, including any
 * unlisted value, call com.my.tracker helpers. Because the casts happen only in run, a type
 * mismatch in any pair shows up as a ClassCastException only at that point.
 */
package valvovia.dispatch7;

// Calls the static helper selected by mode with the target and its argument.
public final class MultiTargetRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int mode;
    
    /**
     * Mode decides how both objects are cast, so the same pair can be valid for one mode and throw
     * for another.
     */
    public MultiTargetRunnable(final Object target, final Object argument, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> com.inmobi.media.h2.a((com.inmobi.media.V1)target, (com.inmobi.media.N4)argument);
            case 1 -> com.inmobi.media.k2.a((com.inmobi.media.k2)target, (android.view.ViewGroup)argument);
            case 2 -> com.inmobi.media.l7.a((com.inmobi.media.l7)target, (com.inmobi.media.Rc)argument);
            case 3 -> com.inmobi.media.m6.a((com.inmobi.media.m6)target, (android.content.Context)argument);
            // Mode 4 is the only case that leaves argument uncast, so nc.a receives any object.
            case 4 -> com.inmobi.media.nc.a((com.inmobi.media.nc)target, argument);
            case 5 -> com.inmobi.media.q1.a((com.inmobi.media.q1)target, (android.widget.RelativeLayout)argument);
            // Modes 6 to 10 all call rc.a; the cast on argument selects among its overloads at
            // compile time, so each cast type must stay as written.
            case 6 -> com.inmobi.media.rc.a((com.inmobi.media.rc)target, (com.inmobi.ads.AdMetaInfo)argument);
            case 7 -> com.inmobi.media.rc.a((com.inmobi.media.rc)target, (com.inmobi.media.p1)argument);
            case 8 -> com.inmobi.media.rc.a((com.inmobi.media.rc)target, (byte[])argument);
            case 9 -> com.inmobi.media.rc.a((com.inmobi.media.rc)target, (java.lang.String)argument);
            case 10 -> com.inmobi.media.rc.a((com.inmobi.media.rc)target, (com.inmobi.media.Xb)argument);
            // Modes 11 to 13 all take the Context as argument and change the target: WindowInsets
            // for v3.b, and a Map or an Integer for the two v3.a overloads.
            case 11 -> com.inmobi.media.v3.b((android.view.WindowInsets)target, (android.content.Context)argument);
            case 12 -> com.inmobi.media.v3.a((java.util.Map)target, (android.content.Context)argument);
            case 13 -> com.inmobi.media.v3.a((java.lang.Integer)target, (android.content.Context)argument);
            case 14 -> com.inmobi.media.w0.a((com.inmobi.media.z7)target, (com.inmobi.media.E0)argument);
            case 15 -> com.inmobi.media.w5.a((com.inmobi.media.w5)target, (com.inmobi.media.s0)argument);
            case 16 -> com.inmobi.media.ya.a((com.inmobi.media.ya)target, (java.lang.String)argument);
            case 17 -> com.my.tracker.obfuscated.a_2.b((com.my.tracker.obfuscated.a_2)target, (android.app.Activity)argument);
            case 18 -> com.my.tracker.obfuscated.a1.a((com.my.tracker.obfuscated.a1)target, (java.lang.String)argument);
            case 19 -> com.my.tracker.obfuscated.d_2.a((com.my.tracker.obfuscated.d_2)target, (android.content.Intent)argument);
            // Modes 20 to 24 all target an e0, and each one calls a different e0 method.
            case 20 -> com.my.tracker.obfuscated.e0.H((com.my.tracker.obfuscated.e0)target, (com.my.tracker.obfuscated.e0.a_2)argument);
            case 21 -> com.my.tracker.obfuscated.e0.r((com.my.tracker.obfuscated.e0)target, (com.my.tracker.obfuscated.b3)argument);
            case 22 -> com.my.tracker.obfuscated.e0.f((com.my.tracker.obfuscated.e0)target, (java.lang.String)argument);
            case 23 -> com.my.tracker.obfuscated.e0.F((com.my.tracker.obfuscated.e0)target, (com.my.tracker.obfuscated.e0.c_2)argument);
            case 24 -> com.my.tracker.obfuscated.e0.K((com.my.tracker.obfuscated.e0)target, (java.lang.Boolean)argument);
            // Mode 25 takes an attribution listener as the target rather than an n_2 instance.
            case 25 -> com.my.tracker.obfuscated.n_2.b((com.my.tracker.MyTracker.AttributionListener)target, (com.my.tracker.MyTrackerAttribution)argument);
            case 26 -> com.my.tracker.obfuscated.n0.b((com.my.tracker.obfuscated.n0)target, (java.util.List)argument);
            case 27 -> com.my.tracker.obfuscated.n1.a((com.my.tracker.obfuscated.n1)target, (java.util.List)argument);
            case 28 -> com.my.tracker.obfuscated.p0.a((com.my.tracker.obfuscated.p0)target, (com.android.installreferrer.api.ReferrerDetails)argument);
            // Any value not listed, such as 29 or -1, reaches w2.a with a Runnable argument.
            default -> com.my.tracker.obfuscated.w2.a((com.my.tracker.obfuscated.w2)target, (java.lang.Runnable)argument);
        }
    }
}
