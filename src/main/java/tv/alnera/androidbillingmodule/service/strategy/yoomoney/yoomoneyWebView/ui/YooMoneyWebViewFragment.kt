package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Payment screen of the web payment, shown over the activity content. The payment provider's
 * widget is not part of the app, so the screen only names the pack and can be closed; closing
 * sends a result without "yoo_money_result", which the strategy reports as a user cancel.
 */
class YooMoneyWebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(context).apply {
                text = arguments?.getString("packName")
                setTextColor(0xFF000000.toInt())
            })
            addView(Button(context).apply {
                text = context.getString(android.R.string.cancel)
                setOnClickListener { handleClick(this@YooMoneyWebViewFragment, it) }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(packName: String, confirmationToken: String?): YooMoneyWebViewFragment =
            YooMoneyWebViewFragment().apply {
                arguments = bundleOf("packName" to packName, "conformationTokenYooMoney" to confirmationToken)
            }

        @JvmStatic
        fun handleClick(fragment: YooMoneyWebViewFragment, view: View?) {
            fragment.parentFragmentManager.setFragmentResult("yoo_money_fragment_request_key", bundleOf())
        }

        /**
         * Passes an observed value on to the given handler.
         */
        @JvmStatic
        fun handleObservedValue(value: Any?, handler: Function1<Any?, Unit>) {
            handler.invoke(value)
        }
    }
}
