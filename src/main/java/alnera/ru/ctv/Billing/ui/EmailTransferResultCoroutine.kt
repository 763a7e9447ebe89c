/*
 * Handles the server's answer to an email-based subscription transfer lookup, run inside an
 * EmailTransferSubscriptionFragment. A null answer only marks the email field with the theme's
 * error background. Otherwise, successful results become a device list with capitalized names. A
 * non-empty list stores the email and opens a TransferSubscriptionFragment. An empty list falls
 * back to a purchase offer: it wires the buy button and fills in its price text, shows the server
 * message and, on an attempt-limit message, may schedule the button to be re-enabled.
 */
package alnera.ru.ctv.Billing.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.R
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.utils.LogD
import tv.alnera.androidbillingmodule.service.DeviceData
import tv.alnera.androidbillingmodule.service.TransferDeviceListData

/**
 * emailRef is read through element when each statement or listener runs, so the buy click uses
 * whatever email the ref holds at tap time.
 */
fun EmailTransferResultCoroutine(
    transferData: TransferDeviceListData?,
    fragment: EmailTransferSubscriptionFragment,
    emailRef: Ref.ObjectRef<String>,
    pack: PackData
) {
    fragment.run {
        if (transferData != null) {
            val deviceList = arrayListOf<DeviceData>()
            // When success is false the list stays empty, so the purchase path below runs even if
            // the server sent devices.
            if (transferData.success) {
                transferData.list.forEach { device ->
                    // Capitalize every word of the device name
                    val deviceName = StringBuilder()
                    // Example: "  SAMSUNG  tv " lowercases and trims to "samsung  tv", splits into
                    // "samsung", "", "tv", and builds "Samsung Tv".
                    device.name.lowercase(Locale.getDefault()).trim().split(" ").forEach {
                        // Empty tokens come from repeated spaces, and substring(0, 1) would throw
                        // on them.
                        if (it.isEmpty()) return@forEach
                        deviceName.append(it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1))
                            .append(" ")
                    }
                    // copy keeps every other field of the device and replaces only the name.
                    deviceList.add(device.copy(name = deviceName.toString().trim()))
                }
            }
            LogD.d("subscription", "FragmentEmailTransferSubscription deviceList == $deviceList")
            if (deviceList.isNotEmpty()) {
                viewModel?.setSubscriptionEmail(emailRef.element)
                val subscriptionEmailFragment =
                    TransferSubscriptionFragment.newInstance(emailRef.element, deviceList)
                // commitAllowingStateLoss lets the transaction run even after the activity saved
                // its state, at the cost of it being lost on restore.
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.fragment_container, subscriptionEmailFragment)
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
            } else {
                // Pending unBlockHandler callbacks are dropped first, so a scheduled re-enable
                // cannot fire while authorization starts.
                binding?.buttonBuy?.setOnClickListener {
                    unBlockHandler.removeCallbacksAndMessages(null)
                    viewModel?.buyPackAuthorization(requireActivity(), emailRef.element)
                }
                // On TV the button's visibility is left as it was.
                if (!Utils.isRunOnTV(requireContext())) binding?.buttonBuy?.visibility = View.VISIBLE
                // The block starts only once the fragment is resumed and suspends while it is
                // below that state.
                lifecycleScope.launchWhenResumed {
                    flowOf(pack)
                        .flowOn(Dispatchers.Default)
                        .onEach {
                            val priceString = String.format(
                                getString(R.string.premium_subscription_item),
                                it.getName(viewModel!!.isRussianLanguage()),
                                it.getPrice(),
                                it.getDuration(viewModel!!.isRussianLanguage())
                            )
                            binding?.buttonBuy?.text = priceString
                            LogD.d("subscription", "FragmentEmailTransferSubscription pack == $it")
                        }
                        .collect()
                }
                setErrorText(isDayTheme, transferData.message)
                if (transferData.message.contains("Достигнут лимит попыток")) {
                    // A null limit schedules nothing and leaves earlier callbacks in place.
                    transferData.limit?.let { limit ->
                        unBlockHandler.removeCallbacksAndMessages(null)
                        // Only short limits are counted down on screen
                        if (limit <= 60) {
                            // Example: a limit of 30 re-enables the buy button one second later,
                            // while a limit of 120 schedules nothing, since earlier callbacks were
                            // already removed.
                            unBlockHandler.postDelayed(
                                Runnable {
                                    binding?.buttonBuy?.isEnabled = true
                                }, 1000L
                            )
                        }
                        LogD.d("subscription", transferData.limit.toString())
                    }
                }
            }
        } else {
            // The null branch only recolors the email field, picking the light or dark error
            // drawable by isDayTheme.
            binding?.editTextInputEmail?.background =
                if (isDayTheme) {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.edit_text_error_background
                    )
                } else {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.edit_text_error_background_dark
                    )
                }
        }
    }
}
