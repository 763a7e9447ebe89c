/*
 * ViewPager page transformer that refreshes the binding mapped to each page at least partly on
 * screen by calling its a method. It does nothing while the card UI is setting data.
 */
package valvovia.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

public final class TabPageTransformer implements ViewPager.PageTransformer {
    public final BaseDivTabbedCardUi tabbedCardUi;

    public TabPageTransformer(BaseDivTabbedCardUi baseDivTabbedCardUi) {
        this.tabbedCardUi = baseDivTabbedCardUi;
    }

    @Override // androidx.viewpager.widget.ViewPager.PageTransformer
    public final void transformPage(View view, float f) {
        BaseDivTabbedCardUi baseDivTabbedCardUi = this.tabbedCardUi;
        // While mInSetData is true, every transform call does nothing.
        if (!baseDivTabbedCardUi.mInSetData) {
            // Only pages that are at least partly visible are updated.
            if (f > -1.0f && f < 1.0f) {
                // Positions are relative to the current page, so 0.4 is refreshed while exactly
                // 1.0 or -1.0 is not. A page without an entry in mBindings is ignored.
                com.yandex.div.internal.widget.tabs.c_2 binding = (com.yandex.div.internal.widget.tabs.c_2) baseDivTabbedCardUi.mBindings.get(view);
                if (binding != null) {
                    binding.a();
                }
            }
        }
    }
}
