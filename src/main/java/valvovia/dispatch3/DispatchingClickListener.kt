/*
 * Routes a view click to one of many handlers, chosen by an integer fixed when the listener is
 * built. The listener holds two captured values, a receiver and an argument, and each branch casts
 * them to the types that branch expects before calling its handler with the clicked view. Types 2
 * and 3 run an email form inline: they ignore repeat clicks, check the typed address, then either
 * start a payment or move to another screen. Any type outside 0–14 goes to the last branch.
 */
package valvovia.dispatch3

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.CheckBox

import com.google.android.material.snackbar.Snackbar
import com.inmobi.media.N7
import com.inmobi.media.m7
import com.ironsource.uh
import com.my.target.common.menu.MenuAction
import com.my.target.g_2
import com.my.target.l8
import com.my.target.mb
import com.my.target.o8
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView
import com.yandex.mobile.ads.impl.fy
import com.yandex.mobile.ads.impl.ka
import com.yandex.mobile.ads.impl.wb1
import com.yandex.mobile.ads.impl.y_2

import kotlin.jvm.internal.Ref

import alnera.ru.ctv.Adapters.PurchaseAdapter
import alnera.ru.ctv.Billing.ui.BuySubscriptionFragment
import alnera.ru.ctv.Billing.ui.EmailTransferSubscriptionFragment
import alnera.ru.ctv.Billing.ui.GeneratingSubscriptionQrFragment
import alnera.ru.ctv.Dialogs.DialogUpdate
import alnera.ru.ctv.Dialogs.Interfaces.DialogUpdateInterface
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.dialogs.DialogRegion
import alnera.ru.ctv.ui.fragments.epg.model.ChannelModel
import alnera.ru.ctv.ui.fragments.epg.views.channels.EpgChannelsViewHolder
import alnera.ru.domain.models.config.PackData

import valvovia.holder3.SwitchLambda

import tv.alnera.androidbillingmodule.service.SkuDetailData

/**
 * Click listener that forwards the click to the handler selected by [dispatchType],
 * passing along the two captured values.
 */
class DispatchingClickListener(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val dispatchType: Int
) : View.OnClickListener {
    /**
     * Each dispatchType fixes the types of receiver and argument, so a listener built with a
     * mismatched pair throws ClassCastException here on the first click rather than at
     * construction.
     */
    override fun onClick(view: View?) {
        when (dispatchType) {
            0 -> EpgChannelsViewHolder.`bind$lambda$1`(receiver as ChannelModel, argument as EpgChannelsViewHolder, view)
            1 -> Snackbar.a(receiver as Snackbar, argument as View.OnClickListener, view)
            2 -> {
                // Smart cast: after this line the receiver is used as a BuySubscriptionFragment
                // for the rest of the branch.
                receiver as BuySubscriptionFragment
                // Ignore clicks that come within 500 ms of the previous accepted one
                if (System.currentTimeMillis() - receiver.startClickTime >= 500L) {
                    // The timestamp is stored before the address is checked, so a rejected click
                    // also starts a new 500 ms window: a click at t=1000 is accepted, one at
                    // t=1300 is ignored, and one at t=1500 is accepted.
                    receiver.startClickTime = System.currentTimeMillis()
                    // Surrounding whitespace is trimmed before validation; if the binding or field
                    // is null, Kotlin's nullable toString yields the text "null".
                    val email = receiver.binding?.editTextInputEmail?.text.toString().trim()
                    if (Utils.isCorrectMail(email)) {
                        receiver.hideKeyboard()
                        receiver.binding?.progressBarLoader?.visibility = View.VISIBLE
                        receiver.removeErrorText(receiver.isDayTheme)
                        receiver.viewModel?.setSubscriptionEmail(email)
                        // On a TV the flow moves to the QR screen with no payment call here; on
                        // other devices the purchase starts directly. commitAllowingStateLoss lets
                        // the transaction commit even after the activity has saved its state.
                        if (Utils.isRunOnTV(receiver.requireContext())) {
                            receiver.activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, GeneratingSubscriptionQrFragment())?.addToBackStack(null)?.commitAllowingStateLoss()
                        } else {
                            val viewModel = receiver.viewModel
                            if (viewModel != null) {
                                val enumPaymentService = receiver.service
                                // The argument is cast to PackData only on the non-TV path, so on
                                // a TV it is never read.
                                argument as PackData
                                val id = argument.identifier
                                // The pack's name is picked in the view model's language, and a
                                // SwitchLambda built on this fragment with selector 2 is passed as
                                // the last argument.
                                viewModel.buyPurchaseYooMoney(enumPaymentService, id, argument.getName(receiver.viewModel!!.isRussianLanguage()), email, receiver.whereUserDid, SwitchLambda(receiver, 2))
                            }
                        }
                    } else {
                        // On an invalid address only the error text is set; the loader stays
                        // hidden and no navigation happens.
                        receiver.setErrorText(receiver.isDayTheme)
                    }
                }
            }
            3 -> {
                receiver as EmailTransferSubscriptionFragment
                // Ignore clicks that come within 500 ms of the previous accepted one
                if (System.currentTimeMillis() - receiver.startClickTime >= 500L) {
                    receiver.startClickTime = System.currentTimeMillis()
                    val email2 = receiver.binding?.editTextInputEmail?.text.toString().trim()
                    // The argument is a shared reference cell, so whoever else holds it sees the
                    // typed address; it is written before validation, so an invalid address is
                    // stored too.
                    argument as Ref.ObjectRef<String>
                    argument.element = email2
                    if (Utils.isCorrectMail(email2)) {
                        receiver.binding?.progressBarLoader?.visibility = View.VISIBLE
                        receiver.removeErrorText(receiver.isDayTheme)
                        receiver.viewModel?.setSubscriptionEmail(argument.element)
                        val buySubscriptionFragment = BuySubscriptionFragment.newInstance(receiver.mobilePriority, receiver.whereUserDid)
                        if (receiver.activity != null) {
                            // The current back-stack entry is popped before the purchase screen is
                            // pushed, so Back from the purchase screen does not return to this
                            // transfer screen.
                            receiver.requireActivity().supportFragmentManager.popBackStack()
                        }
                        receiver.activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, buySubscriptionFragment)?.addToBackStack(null)?.commitAllowingStateLoss()
                    } else {
                        // Unlike type 2, this branch passes an explicit error message string.
                        receiver.setErrorText(receiver.isDayTheme, receiver.getString(R.string.incorrect_email))
                    }
                }
            }
            // Types 4 to 15 and the final branch do no work here; each passes the cast receiver,
            // argument and view to its handler.
            4 -> uh.b(receiver as uh, argument as uh.b_2, view)
            5 -> DialogUpdate.`yAlert$lambda$1`(receiver as DialogUpdateInterface, argument as AlertDialog, view)
            6 -> ImageAdContentView.b(receiver as ImageAdContentView, argument as View.OnClickListener, view)
            7 -> ka.b(receiver as ka, argument as fy.a_2, view)
            8 -> wb1.b(receiver as wb1, argument as CheckBox, view)
            9 -> y_2.b(receiver as y_2, argument as fy.c_2, view)
            10 -> (receiver as g_2).a(argument as MenuAction, view)
            11 -> (receiver as mb).a(argument as l8, view)
            12 -> (receiver as o8).a(argument as l8, view)
            13 -> DialogRegion.`onDialogClicks$lambda$5`(receiver as DialogRegion, argument as Dialog, view)
            14 -> PurchaseAdapter.`bind$lambda$1`(receiver as PurchaseAdapter, argument as SkuDetailData, view)
            else -> N7.a(receiver as N7, argument as m7, view)
        }
    }
}
