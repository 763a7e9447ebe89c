/*
 * Forwards each fragment-attach event from a FragmentManager to the stored parent fragment's
 * onAttachFragment, dropping the manager argument.
 */
package valvovia.g2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class ParentAttachListener implements FragmentOnAttachListener {
    public final Fragment parentFragment;

    public ParentAttachListener(Fragment fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        this.parentFragment.onAttachFragment(fragment);
    }
}
