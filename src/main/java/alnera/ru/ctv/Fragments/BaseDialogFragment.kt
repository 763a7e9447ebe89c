package alnera.ru.ctv.Fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments: arguments are kept in the saved state, like BaseFragment.
 */
abstract class BaseDialogFragment : DialogFragment() {

    fun <T> getFromBundle(savedState: Bundle?, tag: String): T? {
        val state = savedState ?: arguments
        return state?.getSerializable(tag) as T?
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.also { outState.putAll(it) }
    }
}
