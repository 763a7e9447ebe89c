/*
 * Observer that pairs a host object and an extra argument with each emitted value. By kind, it
 * calls one of five static handlers across menu, video, main-activity and billing code. Each
 * handler takes the host, the extra and the value, cast to the types that kind expects.
 */
package valvovia.g20;

import android.app.Dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.ctv.Billing.mvvm.data.DataInitBilling;
import alnera.ru.ctv.Billing.mvvm.data.LiveDataHasSubscribed;
import alnera.ru.ctv.MainActivity;
import alnera.ru.ctv.Menu.MenuClass;
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;

public final class SwitchingObserver implements Observer {
    public final int kind;
    public final Object host;
    public final Object extra;

    /**
     * Nothing is validated at construction. A host, extra or value of the wrong type for the kind
     * fails with ClassCastException when a value arrives.
     */
    public SwitchingObserver(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                MenuClass.onDialogTextChanged((MenuClass) this.host, (Dialog) this.extra, (String) value);
                return;
            case 1:
                VideoFragment.onListChanged((VideoFragment) this.host, (ApplicationStatisticsReporter.OpenChannelPlace) this.extra, (List) value);
                return;
            case 2:
                MainActivity.onListChanged((MainActivity) this.host, (LiveData) this.extra, (List) value);
                return;
            case 3:
                Billing.onSubscribeInfoChanged((Billing) this.host, (DataInitBilling) this.extra, (LiveDataHasSubscribed.SubscribeInfo) value);
                return;
            // Kind 4 and any other unlisted value handle billing initialisation, with the extra as
            // the MainActivity and the value as a DataInitBilling. Kind 3, by contrast, takes the
            // DataInitBilling as its extra.
            default:
                Billing.onInitBillingChanged((Billing) this.host, (MainActivity) this.extra, (DataInitBilling) value);
                return;
        }
    }
}
