/*
 * An onboarding step that offers the VPN notice while the active network carries VPN transport,
 * and DialogData.None otherwise.
 */
package alnera.ru.domain.usecases.onboarding

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Single
import alnera.ru.domain.models.DialogData

class VpnDialogUseCase(
    private val context: Context
) : BaseOnboardingUseCase() {

    /**
     * The VPN notice is offered only while the active network goes through a VPN.
     */
    override fun get(): Single<DialogData> = Single.create {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A missing connectivity service, no active network or no capabilities all leave
        // capabilities null here, so the check fails and None is answered.
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            it.onSuccess(DialogData.Vpn())
        } else {
            it.onSuccess(DialogData.None())
        }
    }
}
