/*
 * Abstract View base that only passes the four-argument constructor, defStyleRes included, on to
 * View.
 */
package valvovia.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseTabView extends View {
    public BaseTabView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
