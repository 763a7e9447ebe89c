package ru.alnera.ads.ad.players.ima

import android.view.LayoutInflater
import com.google.android.exoplayer2.ui.PlayerView
import alnera.ru.android_ads.R
import ru.alnera.ads.ad.players.base.BaseAdContainer

/**
 * The IMA ad view: a player view the ad video plays in, with the ads label over it.
 */
class ImaAdContainer(layoutInflater: LayoutInflater, layoutId: Int) :
    BaseAdContainer(layoutId, layoutInflater) {

    val playerView: PlayerView = adView.findViewById(R.id.player_view)
}
