/*
 * Adapts a MyTarget banner view to AbstractBanner. The view is built once when the object is
 * created, and getView hands it to the host. loadBanner sets the slot and starts a load. The SDK
 * callbacks on this object then forward load, no-ad, show and click to the base class hooks.
 */
package ru.alnera.ads.banners.ad.mytarget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.my.target.ads.MyTargetView
import com.my.target.ads.MyTargetView.MyTargetViewListener
import com.my.target.common.models.IAdLoadingError
import ru.alnera.ads.banners.ad.base.AbstractBanner
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.utils.BannerSize

internal class MyTargetBanner(
    appCompatActivity: AppCompatActivity,
    bannerSize: BannerSize,
    bannerBlock: BannerBlock,
) : AbstractBanner(appCompatActivity, bannerSize, bannerBlock), MyTargetViewListener {

    private val myTargetView = MyTargetView(appCompatActivity).apply {
        id = View.generateViewId()
        // The size is fixed at 320x50 in this class.
        adSize = MyTargetView.AdSize.ADSIZE_320x50
        setListener(this@MyTargetBanner)
    }

    override fun getView(): View {
        return myTargetView
    }

    override fun loadBanner() {
        // The block code must parse as an Int. For example, "123" loads, but "abc" throws
        // NumberFormatException before load is called.
        myTargetView.setSlotId(bannerBlock.code.toInt())
        myTargetView.load()
    }

    override fun onLoad(p0: MyTargetView) {
        onLoaded()
    }

    /**
     * The loading error is dropped, so the base class only learns that no ad arrived.
     */
    override fun onNoAd(p0: IAdLoadingError, p1: MyTargetView) {
        notLoaded()
    }

    override fun onShow(p0: MyTargetView) {
        onShowed()
    }

    override fun onClick(p0: MyTargetView) {
        onClicked()
    }
}
