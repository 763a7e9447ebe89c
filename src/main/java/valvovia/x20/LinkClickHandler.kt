package valvovia.x20

import alnera.ru.ctv.Others.SimpleDialog
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.Others.WebViewDialog
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.fragments.CopyrightFragment

class LinkClickHandler(
    private val fragment: CopyrightFragment,
    private val kind: Int
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        if (kind == 0) {
            try {
                val dialog = WebViewDialog()
                dialog.show(
                    fragment.requireContext(),
                    url,
                    fragment.requireContext().getString(R.string.personal_data_processing_policy)
                )
                // Returning here skips the fallback, so SimpleDialog is reached only when the
                // WebViewDialog throws.
                return
            } catch (ignored: Exception) {
            }
            // The error string is used as a format pattern, so it needs a placeholder for
            // String.format to put the URL into.
            SimpleDialog.show(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.personal_data_processing_policy),
                String.format(
                    fragment.requireContext().getString(R.string.personal_data_processing_policy_error),
                    url
                ),
                Utils.checkBrowser(fragment.requireContext())
            )
        } else {
            // Same flow as kind 0, but with the terms-of-use title and error strings.
            try {
                val dialog = WebViewDialog()
                dialog.show(
                    fragment.requireContext(),
                    url,
                    fragment.getString(R.string.terms_of_use)
                )
                return
            } catch (ignored: Exception) {
            }
            SimpleDialog.show(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.terms_of_use),
                String.format(
                    fragment.requireContext().getString(R.string.terms_of_use_error),
                    url
                ),
                Utils.checkBrowser(fragment.requireContext())
            )
        }
    }
}
