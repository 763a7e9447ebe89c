/*
 * Binds the mobile mini player-controls layout: fifteen views found under root go to
 * PlayerMiniControlsMobileBinding in that class's parameter order, and root is kept as
 * mboundView0.
 */
package alnera.ru.ctv.databinding;
import alnera.ru.ctv.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Binding of player_mini_controls_mobile (no variables): each view with an id is looked up once
 * from the root, and the root's layout tag is cleared once bound.
 */
public class PlayerMiniControlsMobileBindingImpl extends PlayerMiniControlsMobileBinding  {

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public PlayerMiniControlsMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the number of observed local fields, none here. timeline_view is taken as a plain
        // View, so any view type fits there; every other cast must match the layout or
        // construction throws ClassCastException, and a missing id gives null.
        super(bindingComponent, root, 0
            , (PlayerControlView) root.findViewById(R.id.player_control_view)
            , (LinearLayout) root.findViewById(R.id.linear_layout_controller_top_panel)
            , (TextView) root.findViewById(R.id.channel_name_text_view)
            , (TextView) root.findViewById(R.id.age_text_view)
            , (TextView) root.findViewById(R.id.textGoogleCast)
            , (ImageView) root.findViewById(R.id.unmute_button)
            , (TextView) root.findViewById(R.id.epg_text_view)
            , (FrameLayout) root.findViewById(R.id.timeline_container)
            , (View) root.findViewById(R.id.timeline_view)
            , (ImageView) root.findViewById(R.id.control_pause)
            , (ImageView) root.findViewById(R.id.sound_image_view)
            , (ImageView) root.findViewById(R.id.crop_icon)
            , (ImageView) root.findViewById(R.id.buttonImageInImage)
            , (FrameLayout) root.findViewById(R.id.buttonQuality)
            , (ImageView) root.findViewById(R.id.fullscreen_image_view)
            );
        // The root must be a FrameLayout for this cast.
        this.mboundView0 = (FrameLayout) root;
        this.mboundView0.setTag(null);
    }
}
