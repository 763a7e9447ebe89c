/*
 * Base for the email-entry screens of the purchase. Subclasses create binding in onCreateView.
 * They then call acceptClick, check the email with setErrorText on failure, and call hideKeyboard
 * and removeErrorText before starting work. The view helpers all go through the nullable binding,
 * so after onDestroyView their view calls do nothing.
 */
package alnera.ru.ctv.Billing.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import alnera.ru.ctv.Fragments.BaseFragment
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter
import alnera.ru.ctv.ui.math.TLoader

/**
 * What the two email screens of the purchase share: their views, the error text and the click
 * guard.
 */
abstract class SubscriptionInputFragment : BaseFragment() {

    var binding: Binding? = null
    /**
     * Zero lets the first click through, since the current time is far past 500 ms.
     */
    var startClickTime: Long = 0L
    var whereUserDid: AdsPurchaiseReporter.WhereUserDid = AdsPurchaiseReporter.WhereUserDid.Menu
    var mobilePriority: Boolean = false

    /**
     * Read anew on each access, so it follows the current theme.
     */
    val isDayTheme: Boolean
        get() = TLoader.getTheme(context)

    /**
     * Each subclass layout needs all six ids, including the button that screen hides.
     */
    class Binding(val root: View) {
        val textViewTitle: TextView = root.requireViewById(R.id.textViewTitle)
        val editTextInputEmail: EditText = root.requireViewById(R.id.editTextInputEmail)
        val textViewError: TextView = root.requireViewById(R.id.textViewError)
        val progressBarLoader: ProgressBar = root.requireViewById(R.id.progressBarLoader)
        val buttonNext: Button = root.requireViewById(R.id.buttonNext)
        val buttonBuy: Button = root.requireViewById(R.id.buttonBuy)
    }

    /**
     * The default message is resolved at each call. Showing the error also hides the loader and
     * swaps the field's background for the themed error drawable.
     */
    fun setErrorText(isDayTheme: Boolean, message: String? = getString(R.string.incorrect_email)) {
        binding?.progressBarLoader?.visibility = View.GONE
        binding?.textViewError?.text = message
        binding?.textViewError?.visibility = View.VISIBLE
        binding?.editTextInputEmail?.background = ContextCompat.getDrawable(
            requireContext(),
            if (isDayTheme) R.drawable.edit_text_error_background else R.drawable.edit_text_error_background_dark
        )
    }

    fun removeErrorText(isDayTheme: Boolean) {
        binding?.textViewError?.visibility = View.GONE
        // Resets the text colour by theme and sets the background to null, so the field has no
        // background drawable afterwards.
        binding?.editTextInputEmail?.setTextColor(
            ContextCompat.getColor(requireContext(), if (isDayTheme) R.color.colorLightGray600 else R.color.colorDarkGray500)
        )
        binding?.editTextInputEmail?.background = null
    }

    fun hideKeyboard() {
        val input = binding?.editTextInputEmail ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(input.windowToken, 0)
    }

    // Ignore clicks within 500 ms of the previous accepted one.
    protected fun acceptClick(): Boolean {
        // Example: clicks at 1000, 1300 and 1600 ms. The second is dropped (300 < 500) and the
        // third passes, since dropped clicks do not move startClickTime.
        if (System.currentTimeMillis() - startClickTime < 500L) return false
        startClickTime = System.currentTimeMillis()
        return true
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
