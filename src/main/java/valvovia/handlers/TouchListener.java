/*
 * Adapts six static touch handlers to View.OnTouchListener. No target is stored, so each handler
 * gets only the view and the event. Its boolean result goes back to the framework to say whether
 * the touch was consumed.
 */
package valvovia.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.t1;
import com.google.android.material.search.SearchView;
import com.inmobi.media.N6;
import com.inmobi.media.wa;

import alnera.ru.ctv.ui.fragments.epg.EpgChannelsFragment;

public final class TouchListener implements View.OnTouchListener {
    public final int type;

    public TouchListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Types 0 to 4 pick a named handler. Any other value goes to t1.E.
        switch (this.type) {
            case 0:
                return com.applovin.impl.adview.b_2.c(view, motionEvent);
            case 1:
                return SearchView.i(view, motionEvent);
            case 2:
                return N6.a(view, motionEvent);
            case 3:
                return wa.a(view, motionEvent);
            case 4:
                return EpgChannelsFragment.consumeTouch(view, motionEvent);
            default:
                return t1.E(view, motionEvent);
        }
    }
}
