/*
 * Samples the VPN state once, then registers itself for connectivity broadcasts on the application
 * context. Each broadcast re-checks every network and emits through the shared flow only when the
 * result differs from lastVpnStatus. The flow has no replay and one buffer slot with drop-oldest,
 * so tryEmit does not fail and a collector sees only the changes made after it subscribes.
 */
package alnera.ru.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Watches the connectivity broadcasts and emits the VPN state each time it changes: true when a
 * VPN came up, false when it went down. The state at registration is not emitted.
 */
public class VpnStatusChangeReceiver extends BroadcastReceiver {

    private final MutableSharedFlow<Boolean> vpnConnectStatus =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    private boolean lastVpnStatus;

    @SuppressWarnings("deprecation")
    public VpnStatusChangeReceiver(Context context) {
        // Sampled before registering so the first broadcast is compared against the real state,
        // not against false.
        lastVpnStatus = isVpnConnected(context);
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean vpnStatus = isVpnConnected(context);
        // Example: starting with no VPN, a broadcast after a VPN connects emits true, and a second
        // broadcast with the VPN still up emits nothing.
        if (vpnStatus != lastVpnStatus) {
            lastVpnStatus = vpnStatus;
            vpnConnectStatus.tryEmit(vpnStatus);
        }
    }

    public Flow<Boolean> getVpnConnectStatus() {
        return vpnConnectStatus;
    }

    private static boolean isVpnConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }
}
