/*
 * Adapts a FragmentManager to the MenuProvider interface so that host menu events reach its
 * fragments. Create, prepare, item selection and close are each forwarded to the matching dispatch
 * method, and the class keeps no state of its own.
 */
package valvovia.g2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;

public final class FragmentMenuProvider implements MenuProvider {
    public final FragmentManager fragmentManager;

    public FragmentMenuProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        this.fragmentManager.dispatchCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        this.fragmentManager.dispatchOptionsMenuClosed(menu);
    }

    /**
     * The returned boolean comes straight from dispatchOptionsItemSelected and tells the host
     * whether a fragment consumed the selection.
     */
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return this.fragmentManager.dispatchOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        this.fragmentManager.dispatchPrepareOptionsMenu(menu);
    }
}
