/*
 * Observes the pack list and shows the user's current subscription in a SubscriptionFragment,
 * using the pack whose identifier equals the subscription's sku_id. Until such a pack appears, the
 * loader stays visible. Once it is found, the observer fills in the title, the
 * current-subscription text and the end date. Depending on isCanceled, it shows either the cancel
 * button or the cancelled label, and it wires cancel to the view model with the pack identifier
 * and purchase token.
 */
package alnera.ru.ctv.Billing.ui

import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import alnera.ru.ctv.Billing.mvvm.data.LiveDataHasSubscribed
import alnera.ru.ctv.R
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.utils.LogD

class SubscriptionPackObserver(
    private val f: SubscriptionFragment,
    private val dateInitBilling: LiveDataHasSubscribed.SubscribeInfo,
) : Function1<List<PackData>, Unit> {
    override fun invoke(packsList: List<PackData>) {
        // No matching pack, including for an empty list, leaves the loader visible and every other
        // view untouched.
        val pack = packsList.firstOrNull { it.identifier == dateInitBilling.sku_id }
        LogD.d("subscription", "FragmentSubscription observer pack == ${pack?.packId}")
        f.run {
            if (pack == null) {
                binding?.progressBarLoader?.visibility = View.VISIBLE
            } else {
                binding?.progressBarLoader?.visibility = View.GONE
                // viewModel!! throws if a matching pack arrives while the fragment has no view
                // model.
                binding?.textViewTitle?.text = (pack.getName(viewModel!!.isRussianLanguage()))
                binding?.textViewCurrentSubscribe?.text = String.format(
                    getString(R.string.current_subscription),
                    pack.getName(viewModel!!.isRussianLanguage()),
                    pack.getPrice(),
                    pack.getDuration(viewModel!!.isRussianLanguage())
                )
                LogD.d(
                    "subscription",
                    "FragmentSubscription observer 2 dateInitBilling == ${dateInitBilling.hashCode()}"
                )

                // The end time is converted with toLong and passed to Date as epoch milliseconds;
                // a null end leaves the period text as it was.
                dateInitBilling.getPurchaseTimeEnd()?.let {
                    val purchaseTime = it.toLong()
                    binding?.textViewCurrentSubscribePeriod?.text = String.format(
                        getString(R.string.current_subscription_period),
                        (SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(
                            Date(
                                purchaseTime
                            )
                        ))
                    )
                }

                // An already canceled subscription hides the cancel button, so it cannot be
                // canceled twice from here.
                binding?.buttonCancel?.visibility =
                    if (dateInitBilling.isCanceled()) View.GONE else View.VISIBLE

                // The listener captures this pack and dateInitBilling, so a later emission
                // replaces it with one built from the newer pack.
                binding?.buttonCancel?.setOnClickListener {
                    viewModel?.cancelSubscription(
                        sku = pack.identifier,
                        purchaseToken = dateInitBilling.purchase_token
                    )
                }

                // The cancelled label's visibility and text are set only when an end time exists;
                // with a null end the label keeps its earlier state even if canceled.
                dateInitBilling.getPurchaseTimeEnd()?.let {
                    val purchaseTime = it.toLong()
                    binding?.buttonCancelled?.visibility =
                        if (dateInitBilling.isCanceled()) View.VISIBLE else View.GONE
                    binding?.buttonCancelled?.text =
                        String.format(
                            getString(R.string.current_subscription_period_cancelled),
                            (SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(
                                Date(
                                    purchaseTime
                                )
                            ))
                        )
                }
            }
        }
    }

}
