/*
 * Turns each connectivity broadcast into one int for the single listener set on it: the type of
 * the active network, or -1 when there is none or it is not connected.
 */
package alnera.ru.ctv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports the type of the active network (ConnectivityManager.TYPE_*, or -1 without one) on each
 * connectivity change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface NetworkChangeReceiverInterface {
        void onChangeInternet(int currentTypeInternet);
    }

    private NetworkChangeReceiverInterface networkChangeReceiverInterface;

    public void setNetworkChangeReceiverInterface(NetworkChangeReceiverInterface networkChangeReceiverInterface) {
        this.networkChangeReceiverInterface = networkChangeReceiverInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is dropped, not kept, so a change that arrives before
        // the setter is called is lost.
        if (networkChangeReceiverInterface == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that exists but is still connecting also yields -1.
        networkChangeReceiverInterface.onChangeInternet(info != null && info.isConnected() ? info.getType() : -1);
    }
}
