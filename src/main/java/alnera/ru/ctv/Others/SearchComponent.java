/*
 * Wraps the toolbar's SearchView and passes focus changes, debounced query text and submits to a
 * host through ToolbarInterface. The constructor finds the views, wires the listeners and gives
 * the toolbar to the host as its action bar. SearchQueryListener reaches the shared delay Handler
 * and the SearchView through the static accessors. In TV mode the SearchView is kept expanded but
 * hidden, and only then does updateSearchView track an active query so the host can switch its
 * icon.
 */
package alnera.ru.ctv.Others;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import alnera.ru.ctv.R;

public class SearchComponent {

    /**
     * Shared with SearchQueryListener for debouncing; the no-argument constructor binds it to the
     * looper of the thread that creates this component.
     */
    private Handler searchDelay = new Handler();

    private AppCompatImageView closeButton;

    /**
     * Set and cleared only in TV mode by updateSearchView, so outside TV mode it stays false.
     */
    private boolean activeSearchQuery;
    private final ToolbarInterface toolbarInterface;
    private final View view;
    private final Toolbar toolbar;
    private final SearchView searchView;

    private final EditText editText;

    private final boolean tvMode;

    public SearchComponent(@NonNull View view, boolean tvMode, @NonNull ToolbarInterface toolbarInterface) {
        this.view = view;
        this.toolbarInterface = toolbarInterface;
        this.tvMode = tvMode;

        // The SearchView must be looked up before setSearchQueryHint, which does nothing while the
        // field is null.
        this.toolbar = view.findViewById(R.id.toolbar);
        this.searchView = toolbar.findViewById(R.id.search_view);
        setSearchQueryHint(false);

        // Expanded, uncapped and hidden, so showSearchView only has to make it visible;
        // closeSearching restores this same state.
        if (tvMode) {
            searchView.onActionViewExpanded();
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setVisibility(View.INVISIBLE);
        }

        this.editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editText.setOnFocusChangeListener((v, hasFocus) -> handleFocusChanged(toolbarInterface, v, hasFocus));
        // Tapping the icon sets the width to MATCH_PARENT (-1), and closing sets it to
        // WRAP_CONTENT (-2).
        searchView.setOnSearchClickListener(v -> applyFullWidth(v));
        searchView.setOnCloseListener(() -> applyWrapWidth());
        searchView.setOnQueryTextListener(new SearchQueryListener(this, toolbarInterface));

        toolbarInterface.setSupportActionBar(toolbar);
    }

    // Accessors used by SearchQueryListener
    public static Handler getSearchDelay(SearchComponent component) {
        return component.searchDelay;
    }

    public static SearchView getSearchView(SearchComponent component) {
        return component.searchView;
    }

    private static void handleFocusChanged(ToolbarInterface toolbarInterface, View v, boolean b) {
        toolbarInterface.onFocusChanged(b);
    }

    private void applyFullWidth(View v) {
        searchView.getLayoutParams().width = -1;
    }

    /**
     * Returning false lets SearchView run its default close, which clears the text and collapses
     * it.
     */
    private boolean applyWrapWidth() {
        searchView.getLayoutParams().width = -2;
        return false;
    }

    /**
     * Sets the text without submitting. In TV mode only transitions reach the host: an inactive
     * query turned non-empty sets the flag and calls onChangeIcon(true), and an active one turned
     * empty clears it and calls onChangeIcon(false); anything else calls nothing.
     */
    private void updateSearchView(String query) {
        if (searchView == null) {
            return;
        }
        searchView.setQuery(query, false);
        if (tvMode) {
            if (activeSearchQuery) {
                if (query.length() < 1) {
                    activeSearchQuery = false;
                    toolbarInterface.onChangeIcon(false);
                }
            } else if (query.length() > 0) {
                activeSearchQuery = true;
                toolbarInterface.onChangeIcon(true);
            }
        }
    }

    public void clearQuery() {
        updateSearchView("");
    }

    /**
     * Collapses the view, then in TV mode puts it back in the constructor's expanded, hidden
     * state.
     */
    public void closeSearching() {
        if (searchView != null) {
            searchView.setIconified(true);
            if (tvMode) {
                searchView.onActionViewExpanded();
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public CharSequence getSearchQuery() {
        if (searchView != null && searchView.getQuery() != null) {
            return searchView.getQuery();
        } else {
            return "";
        }
    }

    public void hideElements() {
        searchView.setVisibility(View.GONE);
    }

    /**
     * closeButton is only assigned in setToolbarTheme, so before that first call this does
     * nothing.
     */
    public void hideSearchCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    public void hideSearchView() {
        searchView.setVisibility(View.INVISIBLE);
    }

    public boolean isActiveSearchQuery() {
        return activeSearchQuery;
    }

    public void setSearchQueryHint(boolean favorite) {
        if (searchView != null && searchView.getContext() != null) {
            String title;
            if (favorite) {
                title = searchView.getContext().getResources().getString(R.string.search_fav_hint_title);
            } else {
                title = searchView.getContext().getResources().getString(R.string.search_hint_title);
            }
            searchView.setQueryHint(title);
        }
    }

    /**
     * day picks the default toolbar color with dark text, and otherwise the two colors swap; it
     * also caches the close button for hideSearchCloseButton.
     */
    public void setToolbarTheme(boolean day) {
        if (toolbar == null) {
            return;
        }
        int toolbarColor = day ? view.getResources().getColor(R.color.colorToolbarDefault) : view.getResources().getColor(R.color.colorToolbarDark);
        int textColor = day ? view.getResources().getColor(R.color.colorToolbarDark) : view.getResources().getColor(R.color.colorToolbarDefault);

        toolbar.setBackgroundColor(toolbarColor);
        editText.setTextColor(textColor);

        SearchView.SearchAutoComplete textSearch = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        textSearch.setTextColor(textColor);
        textSearch.setHintTextColor(view.getResources().getColor(android.R.color.darker_gray));
        ((AppCompatImageView) searchView.findViewById(androidx.appcompat.R.id.search_button)).setColorFilter(view.getResources().getColor(day ? R.color.menuItemLightColor : R.color.menuItemDarkColor));
        closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setColorFilter(view.getResources().getColor(day ? R.color.menuItemLightColor : R.color.menuItemDarkColor));
    }

    public void setToolbarVisibility(int visibility) {
        if (toolbar == null) {
            return;
        }
        toolbar.setVisibility(visibility);
    }

    public void showElements() {
        searchView.setVisibility(View.VISIBLE);
    }

    /**
     * When text is present this call only clears it, so a second call is needed to expand and show
     * the view.
     */
    public void showSearchView() {
        if (editText != null && editText.getText().length() > 0) {
            clearQuery();
        } else {
            searchView.setIconified(false);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Because it extends OnQueryTextListener, the host also receives the debounced text changes
     * and the submits forwarded by SearchQueryListener.
     */
    public interface ToolbarInterface extends SearchView.OnQueryTextListener {
        void onChangeIcon(boolean b);

        void onFocusChanged(boolean b);

        void setSupportActionBar(Toolbar toolbar);
    }
}
