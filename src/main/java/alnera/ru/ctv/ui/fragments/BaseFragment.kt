/*
 * Base fragment holding a nullable view binding and a white or dark theme flag. Subclasses set the
 * binding through setBinding, and onDestroyView clears it. A non-null binding forces one
 * updateTheme call. The theme is recomputed on resume, on configuration change and through
 * forceValidateTheme. Outside of a forced call, updateTheme runs only when the flag flips.
 * onOrientationChanged fires only when the orientation differs from the last one recorded, which
 * onAttach first sets.
 */
package alnera.ru.ctv.ui.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import alnera.ru.ctv.Others.Utils

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    private var _binding: V? = null
    /**
     * Throws if read before setBinding or after onDestroyView; getBinding gives a null-safe read.
     */
    val binding: V get() = _binding!!

    private var toast: Toast? = null
    private var isWhiteTheme = false
    var tvMode = false

    abstract fun isAdaptiveTheme(): Boolean
    open fun onOrientationChanged(orientation: Int) = Unit
    open fun updateTheme(isWhite: Boolean) = Unit

    private var currentOrientation = Configuration.ORIENTATION_LANDSCAPE

    val theme: Boolean
        get() = isWhiteTheme

    @JvmName("set_binding")
    fun setBinding(binding: V?) {
        _binding = binding
        // Forcing the update gives a freshly inflated view the current theme even when the flag
        // did not change.
        if (_binding != null) validateTheme(isAdaptiveTheme(), true)
    }

    @JvmName("get_binding")
    fun getBinding(): V? = _binding

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tvMode = Utils.isRunOnTV(context)
        currentOrientation = context.resources.configuration.orientation
    }

    override fun onResume() {
        super.onResume()
        validateTheme(isAdaptiveTheme())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments into the saved state so getFromBundle finds the same keys in either
        // source.
        arguments?.let { outState.putAll(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation != currentOrientation) {
            currentOrientation = orientation
            onOrientationChanged(orientation)
        }
        validateTheme(isAdaptiveTheme())
    }

    // An adaptive theme is white unless the system is in night mode; it stays white if the mode can't be read
    private fun validateTheme(isAdaptiveTheme: Boolean, isForceValidate: Boolean = false) {
        val oldIsWhiteTheme = isWhiteTheme
        val newIsWhiteTheme = if (isAdaptiveTheme) {
            try {
                val currentMode = requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                currentMode != Configuration.UI_MODE_NIGHT_YES
            } catch (_: Exception) {
                true
            }
        } else {
            false
        }
        isWhiteTheme = newIsWhiteTheme
        // Example: a non-adaptive fragment goes from false to false, so updateTheme runs only when
        // forced.
        if (oldIsWhiteTheme != isWhiteTheme || isForceValidate) {
            updateTheme(isWhiteTheme)
        }
    }

    fun forceValidateTheme() {
        validateTheme(isAdaptiveTheme())
    }

    fun isDoubleScreen(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity?.isInMultiWindowMode ?: false
        } else {
            false
        }
    }

    fun <T : Any?> getFromBundle(savedState: Bundle?, tag: String): T? {
        var data = savedState
        if (data == null) data = arguments
        // Saved state takes priority over arguments; a missing tag, or neither bundle, gives null.
        return data?.getSerializable(tag) as? T?
    }

    fun showToast(@StringRes stringId: Int) {
        // Cancelling the previous toast stops rapid calls from queueing; a detached fragment shows
        // nothing.
        toast?.cancel()
        val newToast = Toast.makeText(context ?: return, stringId, Toast.LENGTH_LONG)
        newToast.show()
        toast = newToast
    }
}
