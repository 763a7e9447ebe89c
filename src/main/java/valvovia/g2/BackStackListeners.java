/*
 * Static entry points for registering and removing a back-stack change listener for a fragment,
 * each taking a flag. Neither method changes any state when called.
 */
package valvovia.g2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class BackStackListeners {
    // Empty hook.
    public static void __fragment_backStackChangedListener_Patch_redirectAddBackStackListener(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean z) {
    }

    // Empty hook.
    public static void __fragment_backStackChangedListener_Patch_redirectRemoveBackStackListener(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean z) {
    }
}
