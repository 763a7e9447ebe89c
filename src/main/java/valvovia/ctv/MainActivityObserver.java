/*
 * Lifecycle observer that sends each changed value to one of five static MainActivity handlers.
 * The handler is picked by the index fixed at construction, and the index also fixes the type the
 * value is cast to.
 */
package valvovia.ctv;

import androidx.lifecycle.Observer;

import alnera.ru.ctv.Billing.mvvm.data.DataInitedBilling;
import alnera.ru.ctv.MainActivity;
import alnera.ru.domain.models.playlist.ChannelData;
import alnera.ru.domain.utils.SingleEvent;

/**
 * Observer, передающий изменения в метод {@link MainActivity}, выбранный по индексу.
 */
public final class MainActivityObserver implements Observer {

    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (caseIndex) {
            case 0:
                MainActivity.handleSingleEvent(activity, (SingleEvent) o);
                break;
            case 1:
                MainActivity.handleChannelData(activity, (ChannelData) o);
                break;
            case 2:
                MainActivity.handleEventUpdate(activity, (SingleEvent) o);
                break;
            case 3:
                MainActivity.handleBillingInited(activity, (DataInitedBilling) o);
                break;
            // Every index other than 0 to 3, for example 4 or -1, lands here and expects a
            // Boolean; a value of another type throws ClassCastException.
            default:
                MainActivity.handleFlagChanged(activity, (Boolean) o);
                break;
        }
    }
}
