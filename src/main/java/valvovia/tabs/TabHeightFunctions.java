/*
 * Presents a BaseDivTabbedCardUi as two HeightCalculatorFactory function interfaces. The
 * no-argument apply implements GetTabCountFn and the four-argument apply implements
 * MeasureTabHeightFn, and each passes the call on to a static method of the UI class.
 */
package valvovia.tabs;

import android.view.ViewGroup;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class TabHeightFunctions implements HeightCalculatorFactory.MeasureTabHeightFn, HeightCalculatorFactory.GetTabCountFn {
    public final BaseDivTabbedCardUi tabbedCardUi;

    public TabHeightFunctions(BaseDivTabbedCardUi baseDivTabbedCardUi) {
        this.tabbedCardUi = baseDivTabbedCardUi;
    }

    @Override // com.yandex.div.internal.widget.tabs.HeightCalculatorFactory.GetTabCountFn
    public int apply() {
        return BaseDivTabbedCardUi.b(this.tabbedCardUi);
    }

    @Override // com.yandex.div.internal.widget.tabs.HeightCalculatorFactory.MeasureTabHeightFn
    public int apply(ViewGroup viewGroup, int i, int j, int k) {
        return BaseDivTabbedCardUi.a(this.tabbedCardUi, viewGroup, i, j, k);
    }
}
