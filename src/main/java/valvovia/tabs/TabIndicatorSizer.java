/*
 * Adapts a BaseIndicatorTabLayout to IndicatorSizeProvider by returning the result of the layout's
 * static b method. TabMarker adds no methods.
 */
package valvovia.tabs;

import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout;

public final class TabIndicatorSizer implements IndicatorSizeProvider, TabMarker {
    public final BaseIndicatorTabLayout layout;

    public TabIndicatorSizer(BaseIndicatorTabLayout baseIndicatorTabLayout) {
        this.layout = baseIndicatorTabLayout;
    }

    @Override // valvovia.tabs.IndicatorSizeProvider
    public int getIndicatorSize() {
        return BaseIndicatorTabLayout.b(this.layout);
    }
}
