/*
 * Binds the TV player-controls layout: the constructor finds twenty-four views under root and
 * passes them to PlayerControlsTvBinding in that class's parameter order, then keeps root as
 * mboundView0.
 */
package alnera.ru.ctv.databinding;
import alnera.ru.ctv.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Binding of player_controls_tv (no variables): each view with an id is looked up once
 * from the root, and the root's layout tag is cleared once bound.
 */
public class PlayerControlsTvBindingImpl extends PlayerControlsTvBinding  {

    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Unlike the mobile and kids bindings, no RecyclerView is looked up; several controls come as
     * a FrameLayout container, such as favourite_container or crop_container, next to their
     * ImageView.
     */
    public PlayerControlsTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the number of observed local fields, none here; each cast must match the view's
        // type in the layout or construction throws ClassCastException, and an id missing from it
        // gives null.
        super(bindingComponent, root, 0
            , (PlayerControlView) root.findViewById(R.id.player_control_view)
            , (LinearLayout) root.findViewById(R.id.linear_layout_controller_top_panel)
            , (FrameLayout) root.findViewById(R.id.back_icon)
            , (ImageView) root.findViewById(R.id.channelIcon)
            , (TextView) root.findViewById(R.id.programInformation)
            , (ImageView) root.findViewById(R.id.control_prev)
            , (ImageView) root.findViewById(R.id.control_pause)
            , (ImageView) root.findViewById(R.id.control_next)
            , (TextView) root.findViewById(R.id.epgInformation)
            , (SeekBar) root.findViewById(R.id.seek_bar_duration)
            , (TextView) root.findViewById(R.id.ratingInformation)
            , (TextView) root.findViewById(R.id.epgNextInformation)
            , (TextView) root.findViewById(R.id.nextRatingInformation)
            , (LinearLayout) root.findViewById(R.id.bottom_panel_linear_layout)
            , (FrameLayout) root.findViewById(R.id.favourite_container)
            , (ImageView) root.findViewById(R.id.favourite_button)
            , (FrameLayout) root.findViewById(R.id.epg_container)
            , (FrameLayout) root.findViewById(R.id.subtitles_container)
            , (ImageView) root.findViewById(R.id.subtitles_image_view)
            , (FrameLayout) root.findViewById(R.id.crop_container)
            , (ImageView) root.findViewById(R.id.crop_icon)
            , (FrameLayout) root.findViewById(R.id.auto_container)
            , (FrameLayout) root.findViewById(R.id.report_container)
            , (FrameLayout) root.findViewById(R.id.mute_container)
            );
        // The root must be a FrameLayout for this cast.
        this.mboundView0 = (FrameLayout) root;
        this.mboundView0.setTag(null);
    }
}
