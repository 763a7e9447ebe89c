/*
 * Binds the kids player-controls layout: the constructor finds ten views under root and passes
 * them, in the superclass's parameter order, to PlayerControlsKidsBinding, then keeps root as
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Binding of player_controls_kids (no variables): each view with an id is looked up once
 * from the root, and the root's layout tag is cleared once bound.
 */
public class PlayerControlsKidsBindingImpl extends PlayerControlsKidsBinding  {

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public PlayerControlsKidsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the number of observed local fields, none here; each cast must match the view type
        // in the layout, or construction throws ClassCastException, and an id absent from the
        // layout gives null.
        super(bindingComponent, root, 0
            , (PlayerControlView) root.findViewById(R.id.player_control_view)
            , (LinearLayout) root.findViewById(R.id.linear_layout_controller_top_panel)
            , (FrameLayout) root.findViewById(R.id.back_icon)
            , (TextView) root.findViewById(R.id.epgInformation)
            , (TextView) root.findViewById(R.id.ratingInformation)
            , (ImageView) root.findViewById(R.id.subtitles_image_view)
            , (ImageView) root.findViewById(R.id.unlocked_image_view)
            , (ImageView) root.findViewById(R.id.locked_image_view)
            , (ImageView) root.findViewById(R.id.control_pause)
            , (RecyclerView) root.findViewById(R.id.recyclerIcons)
            );
        // The layout's root must be a FrameLayout for this cast.
        this.mboundView0 = (FrameLayout) root;
        this.mboundView0.setTag(null);
    }
}
