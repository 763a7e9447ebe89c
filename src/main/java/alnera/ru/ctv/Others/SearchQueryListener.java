/*
 * Bridges SearchView query events to the host, delaying text changes by 300 ms on the component's
 * shared Handler while forwarding submits at once.
 */
package alnera.ru.ctv.Others;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchComponent component;
    public final SearchComponent.ToolbarInterface toolbarInterface;

    public SearchQueryListener(SearchComponent component, SearchComponent.ToolbarInterface toolbarInterface) {
        this.component = component;
        this.toolbarInterface = toolbarInterface;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // Debounce: only the last change within 300 ms is delivered
        SearchComponent.getSearchDelay(component).removeCallbacksAndMessages(null);
        SearchComponent.getSearchDelay(component).postDelayed(() -> toolbarInterface.onQueryTextChange(str), 300);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        toolbarInterface.onQueryTextSubmit(str);
        // A submit is not debounced, so a change posted just before it still reaches the host
        // afterwards.
        SearchComponent.getSearchView(component).clearFocus();
        return true;
    }
}
