/*
 * Defers one of five calls that each take a target, one int and two more values, held in untyped
 * fields and cast back in run(). Code 0 passes an AdapterErrorType and a String to a0.g, 1 hands a
 * TransportContext and a follow-up Runnable to Uploader.i, 2 passes an Ad and a String to an
 * AdCallback helper, 3 forwards a status change to a flush listener, and any other code goes to a
 * sensor helper. The first two constructors differ only in where the int value sits relative to
 * extra.
 */
package valvovia.dispatch4;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Bundle;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.ironsource.a0;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import valvovia.listeners.FlushCallbackHolder;
import valvovia.listeners.FlushHolder;

public final class ReportRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public final int value;
    public final Object extra;

    public ReportRunnable(Object target, Object argument, int value, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.value = value;
        this.extra = extra;
    }

    public ReportRunnable(Object target, Object argument, Object extra, int value, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Fixed to code 3: the String goes into extra and the Bundle into argument, the same slots
     * case 3 reads them back from.
     */
    public ReportRunnable(FlushHolder flushHolder, String str, int i, Bundle bundle) {
        this.type = 3;
        this.target = flushHolder;
        this.extra = str;
        this.value = i;
        this.argument = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                a0.g((a0) this.target, (AdapterErrorType) this.argument, this.value, (String) this.extra);
                return;
            case 1:
                Uploader.i((Uploader) this.target, (TransportContext) this.argument, this.value, (Runnable) this.extra);
                return;
            case 2:
                com.chartboost.sdk.impl.b_2.a((AdCallback) this.target, (Ad) this.argument, (String) this.extra, this.value);
                return;
            case 3:
                FlushHolder flushHolder = (FlushHolder) this.target;
                String str = (String) this.extra;
                int i = this.value;
                Bundle bundle = (Bundle) this.argument;
                FlushCallbackHolder flushCallbackHolder = flushHolder.callbackHolder;
                // With no callback holder attached, the status change is dropped without an error.
                if (flushCallbackHolder != null) {
                    flushCallbackHolder.listener.onStatusChanged(str, i, bundle);
                    return;
                }
                return;
            default:
                com.applovin.impl.c0.b((com.applovin.impl.c0) this.target, (SensorEventListener) this.argument, (Sensor) this.extra, this.value);
                return;
        }
    }
}
