/*
 * Binds the mobile player-controls layout: the constructor finds thirty-one views under root,
 * among them a MediaRouteButton, and passes them to PlayerControlsMobileBinding in that class's
 * parameter order before keeping root as mboundView0.
 */
package alnera.ru.ctv.databinding;
import alnera.ru.ctv.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Binding of player_controls_mobile (no variables): each view with an id is looked up once
 * from the root, and the root's layout tag is cleared once bound.
 */
public class PlayerControlsMobileBindingImpl extends PlayerControlsMobileBinding  {

    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * All lookups happen once, here, so views added to root later are not picked up.
     */
    public PlayerControlsMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the number of observed local fields, none here. Each cast must match the layout:
        // relative_cast_layout, relativeChannels and tvGuideLayout are taken as LinearLayout,
        // back_icon and buttonQuality as FrameLayout and bottom_panel_buttons_layout as
        // RelativeLayout, so changing a view's type in the layout breaks construction with a
        // ClassCastException. An id missing from the layout yields null.
        super(bindingComponent, root, 0
            , (PlayerControlView) root.findViewById(R.id.player_control_view)
            , (LinearLayout) root.findViewById(R.id.linear_layout_controller_top_panel)
            , (FrameLayout) root.findViewById(R.id.back_icon)
            , (TextView) root.findViewById(R.id.programInformation)
            , (LinearLayout) root.findViewById(R.id.relative_cast_layout)
            , (ImageView) root.findViewById(R.id.closeCastBtn)
            , (MediaRouteButton) root.findViewById(R.id.castBtn)
            , (TextView) root.findViewById(R.id.textGoogleCast)
            , (ImageView) root.findViewById(R.id.favButton)
            , (ImageView) root.findViewById(R.id.send_report)
            , (ImageView) root.findViewById(R.id.epg_icon)
            , (ImageView) root.findViewById(R.id.unlocked_image_view)
            , (ImageView) root.findViewById(R.id.locked_image_view)
            , (ImageView) root.findViewById(R.id.control_prev)
            , (ImageView) root.findViewById(R.id.control_pause)
            , (ImageView) root.findViewById(R.id.control_next)
            , (ImageView) root.findViewById(R.id.image_view_sound_mute)
            , (LinearLayout) root.findViewById(R.id.relativeChannels)
            , (LinearLayout) root.findViewById(R.id.tvGuideLayout)
            , (TextView) root.findViewById(R.id.epgInformation)
            , (SeekBar) root.findViewById(R.id.seek_bar_duration)
            , (TextView) root.findViewById(R.id.ratingInformation)
            , (TextView) root.findViewById(R.id.epgNextInformation)
            , (TextView) root.findViewById(R.id.nextRatingInformation)
            , (RelativeLayout) root.findViewById(R.id.bottom_panel_buttons_layout)
            , (ImageView) root.findViewById(R.id.subtitles_image_view)
            , (ImageView) root.findViewById(R.id.crop_icon)
            , (ImageView) root.findViewById(R.id.buttonImageInImage)
            , (ImageView) root.findViewById(R.id.sound_icon)
            , (FrameLayout) root.findViewById(R.id.buttonQuality)
            , (RecyclerView) root.findViewById(R.id.recyclerIcons)
            );
        // The layout's root must be a FrameLayout for this cast.
        this.mboundView0 = (FrameLayout) root;
        this.mboundView0.setTag(null);
    }
}
