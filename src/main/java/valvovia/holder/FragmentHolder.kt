package valvovia.holder

import androidx.fragment.app.Fragment

/**
 * Holds the fragment a deferred task runs on.
 */
class FragmentHolder(@JvmField val fragment: Fragment)
