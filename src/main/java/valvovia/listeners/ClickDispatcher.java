/*
 * Single click listener shared by many screens; the int kind chosen at construction selects which
 * handler receives the stored target and the clicked view. Twenty-nine kinds (0 to 28) each have
 * their own case, and every other value falls to the VideoFragment default. Most cases delegate to
 * a static method of the target's class or of a library class. Kinds 8 and 10 instead drive
 * text-input controllers inline, clearing a search field or flipping password masking. Because
 * target is an Object cast per case, a mismatched target and kind only fails, with
 * ClassCastException, when the view is clicked.
 */
package valvovia.listeners;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;
import com.yandex.mobile.ads.impl.cl0;
import com.yandex.mobile.ads.impl.ey;
import com.yandex.mobile.ads.impl.ma;

import kotlin.jvm.functions.Function1;

import alnera.ru.ctv.Billing.ui.BuySubscriptionFragment;
import alnera.ru.ctv.Billing.ui.EmailTransferSubscriptionFragment;
import alnera.ru.ctv.Billing.ui.GeneratingSubscriptionQrFragment;
import alnera.ru.ctv.Billing.ui.TransferSubscriptionFragment;
import alnera.ru.ctv.Dialogs.DialogUpdate;
import alnera.ru.ctv.Menu.MenuClass;
import alnera.ru.ctv.Others.SearchComponent;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.ui.fragments.epg.views.epg.EpgViewHolder;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;
import alnera.ru.ctv.ui.viewholders.ChannelsViewHolder;

import valvovia.textinput.ExpandableController;
import valvovia.textinput.PasswordToggleController;
import valvovia.textinput.SearchFieldController;

import ru.alnera.ads.ad.players.vpaid.VPaidVideoAdPlayer;
import ru.alnera.ads.ad.players.yandex.YandexAdPlayer;
import ru.alnera.ads.slots.exitroll.ExitRollManager;
import ru.alnera.ads.slots.zenrefen.ZenreFenManager;
import ru.alnera.ads.slots.postroll.PostRollManager;
import ru.alnera.ads.slots.preroll.PreRollManager;

public final class ClickDispatcher
        implements View.OnClickListener
{
    /**
     * Fixed for each instance, so one object always dispatches to the same case.
     */
    public final int kind;
    /**
     * Receiver for the chosen handler; some cases expect a non-fragment such as an EditText,
     * AlertDialog, Runnable or Function1.
     */
    public final Object target;

  public ClickDispatcher(Object target, int kind)
  {
      this.kind = kind;
      this.target = target;
  }

    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kinds 0 to 3 go to the subscription billing screens, each through its own static
                // handler.
                BuySubscriptionFragment.handleClick(
                        (BuySubscriptionFragment) target, view);
                break;
            case 1:
                EmailTransferSubscriptionFragment.handleClick(
                        (EmailTransferSubscriptionFragment) target, view);
                break;
            case 2:
                GeneratingSubscriptionQrFragment.handleBackClick(
                        (GeneratingSubscriptionQrFragment) target, view);
                break;
            case 3:
                TransferSubscriptionFragment.handleClick(
                        (TransferSubscriptionFragment) target, view);
                break;
            case 4:
                EpgViewHolder.handleClick(
                        (alnera.ru.ctv.ui.fragments.epg.views.epg.EpgViewHolder) target, view);
                break;
            case 5:
                // The target here is an EditText, not the fragment whose handler is called.
                SidebarFragment.handleClick(
                        (EditText) target, view);
                break;
            case 6:
                // Kinds 6, 11, 14 and 15 each call an ad-slot manager's handler named for
                // disabling ads.
                ExitRollManager.onDisableAdsClick(
                        (ExitRollManager) target, view);
                break;
            case 7:
                // The target is the AlertDialog itself, handed to DialogUpdate's handler.
                DialogUpdate.handleClick(
                        (AlertDialog) target, view);
                break;
            case 8: {
                SearchFieldController
                        localSearchFieldController =
                        (SearchFieldController) target;

                // A controller with no EditText ignores the click entirely, including the state
                // refresh.
                EditText localEditText = localSearchFieldController.editText;
                if (localEditText != null) {
                    Editable localEditable = localEditText.getText();
                    // getText() is null-checked before clear(), and the Editable is emptied rather
                    // than replaced.
                    if (localEditable != null) {
                        localEditable.clear();
                    }
                    // The refresh runs after clearing, so the controller sees the now-empty text.
                    localSearchFieldController.refreshState();
                }
            }
            break;
            case 9:
                ((ExpandableController) target).toggle();
                break;
            case 10: {
                PasswordToggleController localPasswordToggleController = (PasswordToggleController) target;
                EditText localEditText = localPasswordToggleController.editText;
                if (localEditText != null) {
                    localPasswordToggleController = (PasswordToggleController) target;
                    // The selection end is read before the transformation changes. It is -1 when
                    // the field has no cursor, and the later check skips that case.
                    int i = localPasswordToggleController.editText.getSelectionEnd();
                    localPasswordToggleController = (PasswordToggleController) target;
                    localEditText = localPasswordToggleController.editText;
                    // Masked text becomes plain; any other state, including another transformation
                    // or none, becomes password-masked.
                    if ((localEditText != null) &&
                            ((localEditText.getTransformationMethod() instanceof PasswordTransformationMethod))) {
                        ((PasswordToggleController) target).editText.setTransformationMethod(null);
                    } else {
                        ((PasswordToggleController) target).editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Keep the cursor where it was after toggling visibility
                    if (i >= 0) {
                        ((PasswordToggleController) target).editText.setSelection(i);
                    }
                    ((PasswordToggleController) target).refreshState();
                }
            }
            break;
            case 11:
                ZenreFenManager.onDisableAdsClick(
                        (ZenreFenManager) target, view);
                break;
            case 12:
                // Kinds 12, 17, 20, 21, 24, 26 and 28 call library static methods with the target
                // and the view.
                InterstitialAdActivity.h(
                        (InterstitialAdActivity) target, view);
                break;
            case 13:
                MenuClass.handleClick(
                        (MenuClass) target, view);
                break;
            case 14:
                PostRollManager.onDisableButtonClick(
                        (PostRollManager) target, view);
                break;
            case 15:
                PreRollManager.handleDisableAdsClick(
                        (PreRollManager) target, view);
                break;
            case 16:
                SearchComponent.setSearchViewFullWidth(
                        (SearchComponent) target, view);
                break;
            case 17:
                SmaatoSdkViewDelegate.b(
                        (SmaatoSdkViewDelegate) target, view);
                break;
            case 18:
                ChannelsViewHolder.handleClick(
                        (ChannelsViewHolder) target, view);
                break;
            case 19:
                VPaidVideoAdPlayer.runSkipAd(
                        (VPaidVideoAdPlayer) target, view);
                break;
            case 20:
                MaterialDatePicker.b(
                        (MaterialDatePicker) target, view);
                break;
            case 21:
                NativeAdRendererImpl.b(
                        (NativeAdRendererImpl) target, view);
                break;
            case 22:
                // The argument order is reversed here: the view comes before the Runnable target.
                RendererHelper.b(view, (Runnable) target);
                break;
            case 23:
                // The target is a MaxNativeAd, while the static method belongs to MaxNativeAdView.
                MaxNativeAdView.b(
                        (MaxNativeAd) target, view);
                break;
            case 24:
                IntegrationInspectorActivity.d(
                        (IntegrationInspectorActivity) target, view);
                break;
            case 25:
                YandexAdPlayer.handleClick(
                        (YandexAdPlayer) target, view);
                break;
            case 26:
                cl0.b((cl0) target, view);
                break;
            case 27:
                // The target for this case is a Kotlin Function1.
                ey.b((Function1) target, view);
                break;
            case 28:
                ma.b((ma) target, view);
                break;
            // Catches every kind outside 0 to 28, so a mistyped kind reaches VideoFragment and
            // fails on the cast unless the target is one.
            default:
                VideoFragment.onControlsClick(
                        (VideoFragment) target, view);
        }
    }
}
