// Stand-in for the Yandex DivKit library (not served): the maker of the views of each kind of div. The library
// is not served, so there is no div to lay out and each kind of view is a plain frame on the creator's context.
package com.yandex.div.core.view2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DivViewCreator {
    public final Context context;

    public DivViewCreator(Context context) {
        this.context = context;
    }

    public static View a(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View b(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View c(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View d(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View e(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View f(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View g(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View h(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View i(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View j(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View k(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View l(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View m(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View n(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View o(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View p(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View q(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View r(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }
}
