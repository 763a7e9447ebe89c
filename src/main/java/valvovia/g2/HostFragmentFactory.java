/*
 * Fragment factory that creates fragments through the manager's host, using the host's context.
 */
package valvovia.g2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

public final class HostFragmentFactory extends FragmentFactory {
    public final FragmentManager manager;

    public HostFragmentFactory(FragmentManager fragmentManager) {
        this.manager = fragmentManager;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String str) {
        FragmentManager fragmentManager = this.manager;
        return fragmentManager.getHost().instantiate(fragmentManager.getHost().getContext(), str, null);
    }
}
