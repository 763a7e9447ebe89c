/*
 * Defines the callbacks a loader uses to hand back a loaded player or report a failure. Each
 * callback carries the request's block, ad index and vitrina flag.
 */
package ru.alnera.ads.ad.loaders.base

import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData

interface AdLoaderListener<T : BaseAdPlayer> {

    /**
     * This no-argument overload does nothing by default. AdLoader's timeout calls the detailed
     * overload instead.
     */
    fun onFailure() = Unit

    fun onFailure(
        causeTitle: String,
        cause: String,
        fullScreenBlock: FullScreenBlock,
        failureType: FailureType,
        adIndex: Int,
        isVitrina: Boolean,
        vitrinaParamsData: VitrinaParamsData? = null,
    )

    fun onLoaded(
        baseAdPlayer: T,
        fullScreenBlock: FullScreenBlock,
        adIndex: Int,
        isVitrina: Boolean,
        vitrinaParamsData: VitrinaParamsData
    )
}
