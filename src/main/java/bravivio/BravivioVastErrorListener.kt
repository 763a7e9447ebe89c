package bravivio

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import dat.sdk.library.configurator.enums.TrackerEnum
import ads.configurator.AdsConfigurator
import ads.listeners.VastAdErrorAdapter
import java.util.Collections

/**
 * Reports each IMA error as ADSERROR with error_code "IMAerror_<number>". It then either passes
 * the failure to vastPlayingError or closes the bravivio.
 */
class BravivioVastErrorListener(val vastManager: BravivioVastManager, isFirst: Boolean, isSecond: Boolean) : VastAdErrorAdapter(isFirst) {
    override fun onVastError(event: AdErrorEvent, isSecond: Boolean) {
        val vm = vastManager
        // isPrepared is cleared on any error before reporting.
        if (vm.isPrepared) vm.isPrepared = false
        val adError = event.getError()
        val errorCode = adError.getErrorCode()
        val params = vastManager.buildEventParams(isSecond)
        val errorValue = "IMAerror_" + errorCode.getErrorNumber()
        params.setParamsForAppend(Collections.singletonMap("error_code", errorValue))
        AdsConfigurator.sendEvent(TrackerEnum.ADSERROR, params)
        val manager = vastManager
        val firstReady = manager.isFirstReady
        val secondReady = manager.isSecondReady
        val firstView = manager.firstVastView
        val secondView = manager.secondVastView
        val firstSuspended = firstReady && firstView != null && firstView.isSuspended
        val secondSuspended = secondReady && secondView != null && secondView.isSuspended
        // vastPlayingError needs at least one ready slot and no ready view suspended. Any other
        // state closes the bravivio.
        if ((firstReady || secondReady) && !firstSuspended && !secondSuspended) {
            val m2 = vastManager
            m2.vastPlayingError(event, isSecond)
        } else {
            // The opposite manager is not ready, so the bravivio is closed
            (vastManager.bravivioAdsManager as BravivioAdsManager2).close()
        }
    }
}
