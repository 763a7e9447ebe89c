/*
 * Base fragment that reads Serializable values from saved state, falling back to arguments, and
 * copies arguments into saved state so both sources match after recreation.
 */
package alnera.ru.ctv.Fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    fun<T> getFromBundle(savedState: Bundle?, tag: String): T? {
        val state = savedState ?: arguments
        return state?.getSerializable(tag) as T?
    }

    fun isRotationAllowed():Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.also {
            outState.putAll(it)
        }
    }
}
