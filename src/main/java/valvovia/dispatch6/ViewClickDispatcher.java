/*
 * Serves as one click listener for many views. The type code decides how the stored target is cast
 * and which handler gets the click, usually a method that receives the clicked view. Types 6 to 9
 * do their work inline. Two of them rebuild a player's track-selection parameters from the
 * settings window, one forwards an adapter position, and one starts an animation chosen by the
 * clicked view's id. A target whose class does not match its type throws ClassCastException only
 * when the view is clicked, and types above 28 or below 0 go to ClosableView.
 */
package valvovia.dispatch6;

import android.view.View;
import android.widget.Spinner;

import com.applovin.impl.a1;
import com.applovin.impl.i1;
import com.applovin.impl.p1;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.e_2;
import com.google.android.exoplayer2.ui.h_2;
import com.google.android.exoplayer2.ui.i_2;
import com.google.android.exoplayer2.ui.k_2;
import com.google.android.exoplayer2.ui.m_2;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.sidesheet.b_2;
import com.inmobi.media.O6;
import com.inmobi.media.k2;
import com.inmobi.media.o8;
import com.my.target.d_2;
import com.my.target.k9;
import com.my.target.w8;
import com.my.target.x_2;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;

import alnera.ru.ctv.ui.dialogs.DialogRegion;
import alnera.ru.ctv.ui.dialogs.VPNNotificationDialog;
import alnera.ru.ctv.ui.fragments.EpgFragment;
import alnera.ru.ctv.ui.fragments.epg.EpgChannelsFragment;

import ru.alnera.ads.slots.MainAdsManager;

import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebView;
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebViewFragment;
import tv.alnera.hbb.ui.TvisPlayerFragment;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object; the cast in each case decides what it must be.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 call a on the cast target with the clicked view.
        switch (type) {
            case 0:
                ((d_2) target).a(view);
                break;
            case 1:
                ((k9) target).a(view);
                break;
            case 2:
                ((w8) target).a(view);
                break;
            case 3:
                ((x_2) target).a(view);
                break;
            case 4:
                // Types 4 and 5 pass the target and the view to a static method of the target's
                // class.
                WatermarkImageButton.a((WatermarkImageButton) target, view);
                break;
            case 5:
                StyledPlayerControlView.b((StyledPlayerControlView) target, view);
                break;
            case 6: {
                // Resets the audio track selection (track type 1) to automatic.
                StyledPlayerControlView controlView = ((e_2) target).l;
                // Without a player, or when isCommandAvailable(29) is false, the click does
                // nothing and the settings window stays open.
                if (controlView.player != null && controlView.player.isCommandAvailable(29)) {
                    // Rebuilds the current parameters with buildUpon, so only the type-1 overrides
                    // are cleared and type 1 is re-enabled; every other setting carries over.
                    TrackSelectionParameters trackSelectionParameters = controlView.player.getTrackSelectionParameters();
                    ((Player) Util.castNonNull(controlView.player))
                            .setTrackSelectionParameters(trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    // Stores the localized auto string at index 1 of the adapter's k array before
                    // dismissing the window.
                    i_2 settingsAdapter = controlView.settingsAdapter;
                    String autoLabel = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    settingsAdapter.k[1] = autoLabel;
                    controlView.settingsWindow.dismiss();
                }
                break;
            }
            case 7: {
                h_2 holder = (h_2) target;
                // Reads the holder's adapter position at click time rather than one saved at bind
                // time.
                holder.o.onSettingViewClicked(holder.getAdapterPosition());
                break;
            }
            case 8: {
                // Resets the text track selection (track type 3).
                StyledPlayerControlView controlView = ((k_2) target).l;
                // Uses the same guard as type 6; without a player or the command nothing changes.
                if (controlView.player != null && controlView.player.isCommandAvailable(29)) {
                    TrackSelectionParameters trackSelectionParameters = controlView.player.getTrackSelectionParameters();
                    // Clears the type-3 overrides and sets the ignored text flags to -3. Unlike
                    // type 6 it leaves the adapter's labels alone and does not re-enable the track
                    // type.
                    controlView.player.setTrackSelectionParameters(trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).build());
                    controlView.settingsWindow.dismiss();
                }
                break;
            }
            case 9: {
                m_2 overflowHolder = (m_2) target;
                // g runs on every click; a view with neither overflow id gets only g and no
                // animation.
                overflowHolder.g();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowHolder.q.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    overflowHolder.r.start();
                }
                break;
            }
            // From here on, each type passes the target and the clicked view to a static handler,
            // except type 19, which passes only the target.
            case 10:
                SelectView.a((SelectView) target, view);
                break;
            case 11:
                SwitchView.a((SwitchView) target, view);
                break;
            // The target must be a Spinner, and the handler belongs to DialogRegion rather than to
            // the target's own class.
            case 12:
                DialogRegion.clickRegionSpinner((Spinner) target, view);
                break;
            case 13:
                VPNNotificationDialog.handleClick((VPNNotificationDialog) target, view);
                break;
            case 14:
                YooMoneyWebView.handleClick((YooMoneyWebView) target, view);
                break;
            case 15:
                YooMoneyWebViewFragment.handleClick((YooMoneyWebViewFragment) target, view);
                break;
            case 16:
                OverflowMenuWrapper.a((OverflowMenuWrapper) target, view);
                break;
            case 17:
                EpgFragment.handleClick((EpgFragment) target, view);
                break;
            case 18:
                MainAdsManager.handleClick((MainAdsManager) target, view);
                break;
            case 19:
                // The clicked view is not passed on, so this handler cannot tell which view was
                // clicked.
                b_2.b((b_2) target);
                break;
            case 20:
                O6.a((O6) target, view);
                break;
            case 21:
                k2.a((k2) target, view);
                break;
            case 22:
                o8.a((o8) target, view);
                break;
            case 23:
                ErrorView.a((ErrorView) target, view);
                break;
            case 24:
                // The handler here is onCloseClick on EpgChannelsFragment; the other fragment
                // types use handleClick.
                EpgChannelsFragment.onCloseClick((EpgChannelsFragment) target, view);
                break;
            case 25:
                TvisPlayerFragment.handleClick((TvisPlayerFragment) target, view);
                break;
            case 26:
                a1.h((a1) target, view);
                break;
            case 27:
                i1.a((i1) target, view);
                break;
            case 28:
                p1.i((p1) target, view);
                break;
            // Reached by every type not matched above.
            default:
                ClosableView.a((ClosableView) target, view);
                break;
        }
    }
}
