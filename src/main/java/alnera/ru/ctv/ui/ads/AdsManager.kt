/*
 * Declares what the player screen needs from the advertising module. Callers give it the player
 * fragment, the container size and position, the current channel and player fts changes, then ask
 * it to show pre-rolls, post-rolls and other slots. It reports whether an ad is playing through
 * flows, a direct check and a deprecated LiveData.
 */
package alnera.ru.ctv.ui.ads

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import alnera.ru.ctv.Advert.AndroidAdsManager
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import alnera.ru.domain.models.playlist.ChannelData
import ru.alnera.ads.events.typeslot.TypeSlotEvent

interface AdsManager {

    fun isAdPlaying(): Boolean
    /**
     * Emits the playing flag paired with the slot event it belongs to.
     */
    fun getIsAdPlyingDataFlow(): Flow<IsAdPlayingData>
    val adsSlotCloseFlow: Flow<TypeSlotEvent>
    val androidAdsManager: AndroidAdsManager?
    fun isBravivioPlaying(): Boolean
    fun setPlayerFragment(fragment: VideoFragment?)
    val adsPlayingFlow: Flow<Boolean>

    @Deprecated("instead this use getAdsPlayingFlow")
    val adsPlayingLiveData: MutableLiveData<Boolean>

    fun onPlayerReady()

    fun pauseEnabled()

    fun onPlayerFtsChange(playerFts: Long)

    fun resetBackgroundsDuringMidrolls()

    fun setFullContainerSize()

    fun setContainerSize(x: Float, y: Float, width: Int, height: Int)

    fun showPreRoll(isKidsMode: Boolean)

    fun showPostRoll()

    fun showZenreFen(isKidsMode: Boolean)

    fun onTvisShowing(isShowing: Boolean)

    fun onVitrinaEpgChange(channelId: Int, epgId: Long)

    fun installChannel(channel: ChannelData)

    fun setLastQuality(quality: String)

    @Deprecated("Устарело, но пока используется на 09.08.2024 поскольку идем на упрощение взаимодействия между app и рекламным модулем")
    fun forceAdsRelease()

    fun forceUpdateAds()
}
