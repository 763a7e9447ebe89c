/*
 * Reads an email and asks the view model for the devices that hold that email's subscription.
 * onCreateView hides the buy button and, once packs arrive, binds the next button and the
 * keyboard's Done to requestDevices. It also pops back to the premium screen when buyResult
 * reports success. requestDevices validates the email and shows the loader. It then hands each
 * device-list result, the pack and the shared email holder to EmailTransferResultCoroutine.
 * unBlockTimer drives the buy button's enabled state through a once-a-second chain on the
 * main-thread handler.
 */
package alnera.ru.ctv.Billing.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import kotlin.jvm.internal.Ref
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter
import alnera.ru.ctv.ViewModels.SubscriptionEmailTransferViewModel
import alnera.ru.domain.ManualDI
import alnera.ru.domain.models.config.PackData

/**
 * First step of a transfer: the email the subscription was bought for. Its devices are looked up
 * on the backend; without any, the pack can be bought here.
 */
class EmailTransferSubscriptionFragment : SubscriptionInputFragment() {

    var viewModel: SubscriptionEmailTransferViewModel? = null

    /**
     * Re-enables the buy button after the backend's attempt limit.
     */
    val unBlockHandler = Handler(Looper.getMainLooper())

    /**
     * One mutable holder is reused for every request and passed along as the same object, so
     * whoever keeps it reads the latest email typed here. It starts empty.
     */
    private val emailRef = Ref.ObjectRef<String>().apply { element = "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = Binding(inflater.inflate(R.layout.fragment_email_transfer_subscription, container, false))
        whereUserDid = getFromBundle(savedInstanceState, "where_user_did") ?: whereUserDid
        mobilePriority = getFromBundle(savedInstanceState, "mobile_priority") ?: mobilePriority
        viewModel = SubscriptionEmailTransferViewModel(
            requireContext().applicationContext,
            ManualDI.provideBilling(requireContext()),
            ManualDI.provideConfigUseCase(requireContext())
        )
        binding?.buttonBuy?.visibility = View.GONE
        binding?.editTextInputEmail?.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(this, v, actionId, event)
        }

        viewModel?.packs?.observe(viewLifecycleOwner) { packs ->
            val pack = packs.firstOrNull() ?: return@observe
            binding?.buttonNext?.setOnClickListener { requestDevices(pack) }
        }
        // Any buyResult hides the loader. Only true closes the transfer screens, popping
        // "SubscriptionFragment" inclusively (flag 1).
        viewModel?.buyResult?.observe(viewLifecycleOwner) { isSuccess ->
            binding?.progressBarLoader?.visibility = View.GONE
            if (isSuccess) requireActivity().supportFragmentManager.popBackStack("SubscriptionFragment", 1)
        }
        return binding?.root
    }

    private fun requestDevices(pack: PackData) {
        if (!acceptClick()) return
        emailRef.element = binding?.editTextInputEmail?.text.toString().trim()
        if (!Utils.isCorrectMail(emailRef.element)) {
            // Same text as setErrorText's default message.
            setErrorText(isDayTheme, getString(R.string.incorrect_email))
            return
        }
        hideKeyboard()
        binding?.progressBarLoader?.visibility = View.VISIBLE
        removeErrorText(isDayTheme)
        // Each accepted tap observes a newly returned LiveData. The loader hides on every emission
        // before the data is handed on.
        viewModel?.getTransferDeviceList(pack, emailRef.element)?.observe(viewLifecycleOwner) { data ->
            binding?.progressBarLoader?.visibility = View.GONE
            EmailTransferResultCoroutine(data, this, emailRef, pack)
        }
    }

    /**
     * Counts the wait down once a second and then enables the buy button.
     */
    fun unBlockTimer(seconds: Long) {
        // Dropping pending posts first makes a new call restart the count instead of running a
        // second chain. Example: unBlockTimer(3) disables the button and calls itself with 2, 1
        // and 0 one second apart, so the button is enabled about three seconds later. Zero or a
        // negative value enables it at once.
        unBlockHandler.removeCallbacksAndMessages(null)
        if (seconds <= 0) {
            binding?.buttonBuy?.isEnabled = true
            return
        }
        binding?.buttonBuy?.isEnabled = false
        unBlockHandler.postDelayed({ unBlockTimer(seconds - 1) }, 1000L)
    }

    override fun onDestroyView() {
        // Stops the countdown chain so no post runs once the view is gone.
        unBlockHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * "Done" on the keyboard looks the devices up, as the next button does.
         */
        @JvmStatic
        fun handleEditorAction(fragment: EmailTransferSubscriptionFragment, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            // Before packs arrive the next button has no listener, so Done does nothing.
            fragment.binding?.buttonNext?.performClick()
            return true
        }

        @JvmStatic
        fun newInstance(mobilePriority: Boolean, whereUserDid: AdsPurchaiseReporter.WhereUserDid): EmailTransferSubscriptionFragment =
            EmailTransferSubscriptionFragment().apply {
                arguments = bundleOf("mobile_priority" to mobilePriority, "where_user_did" to whereUserDid)
            }
    }
}
