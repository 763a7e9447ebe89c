// Stand-in for the Smaato SDK (not served): the view of a VAST video ad, with its progress indicator and its icon.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class VastVideoAdPlayerView extends FrameLayout {
    private final ProgressBar progressIndicator;
    private final View iconView;

    public VastVideoAdPlayerView(Context context, View iconView) {
        super(context);
        this.iconView = iconView;
        progressIndicator = new ProgressBar(context);
        progressIndicator.setVisibility(View.GONE);
        addView(progressIndicator);
    }

    public void showProgressIndicator(boolean show) {
        progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public View getIconView() {
        return iconView;
    }
}
