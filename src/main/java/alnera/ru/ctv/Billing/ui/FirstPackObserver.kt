/*
 * Observes the pack list and shows its first pack in a SubscriptionFragment. An empty list keeps
 * the loader visible. Otherwise, the loader is hidden, the title and buy-button price text are
 * filled in the view model's language, and the buy and transfer buttons are wired.
 */
package alnera.ru.ctv.Billing.ui

import android.view.View
import alnera.ru.ctv.R
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.utils.LogD

class FirstPackObserver(
    private val f: SubscriptionFragment
) : Function1<List<PackData>, Unit> {
    override fun invoke(packsList: List<PackData>) {
        // Only the first pack is used; firstOrNull gives null for an empty list, which keeps the
        // loader showing.
        val pack = packsList.firstOrNull()
        LogD.d("subscription", "FragmentSubscription observer pack == ${pack?.packId}")
        f.run {
            if (pack == null) {
                binding?.progressBarLoader?.visibility = View.VISIBLE
            } else {
                binding?.progressBarLoader?.visibility = View.GONE
                // viewModel!! throws if a non-empty list arrives while the fragment has no view
                // model.
                binding?.textViewTitle?.text = pack.getName(viewModel!!.isRussianLanguage())
                binding?.buttonBuy?.text = String.format(
                    getString(R.string.premium_subscription_item),
                    pack.getName(viewModel!!.isRussianLanguage()),
                    pack.getPrice(),
                    pack.getDuration(viewModel!!.isRussianLanguage())
                )
                binding?.buttonBuy?.setOnClickListener { pickPremiumSubscription() }
                binding?.buttonTransfer?.setOnClickListener { openEmailTransferFragment() }
            }
        }
    }
}
