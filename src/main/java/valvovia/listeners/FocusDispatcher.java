/*
 * Single focus-change listener whose kind picks one of eleven reactions (0 to 9 plus the default)
 * for a stored target. Most kinds pass the target, the view and the focus flag to a static
 * handler. Kinds 2 and 3 update text-input controllers inline. The target is held as Object and
 * cast per kind, so it must have the type that kind expects.
 */
package valvovia.listeners;

import android.view.View;
import android.widget.EditText;

import alnera.ru.ctv.Billing.ui.BuySubscriptionFragment;
import alnera.ru.ctv.Billing.ui.EmailTransferSubscriptionFragment;
import alnera.ru.ctv.Others.ReportDialog.ReportDialogTV;
import alnera.ru.ctv.Others.SearchComponent;
import alnera.ru.ctv.ui.dialogs.VPNNotificationDialog;
import alnera.ru.ctv.ui.dialogs.infobanner.InfoBannerDialogTV;
import alnera.ru.ctv.ui.player.controls.TVPlayerControls;
import alnera.ru.ctv.ui.viewholders.EpgViewHolder;

import valvovia.textinput.ExpandableController;
import valvovia.textinput.SearchFieldController;

public final class FocusDispatcher
        implements View.OnFocusChangeListener
{
  public final int kind;
  public final Object target;

  public FocusDispatcher(Object target, int kind)
  {
      this.kind = kind;
      this.target = target;
  }

    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                BuySubscriptionFragment.handleFocusChange((BuySubscriptionFragment)target, view, hasFocus);
                break;
            }
            case 1: {
                EmailTransferSubscriptionFragment.handleFocusChange((EmailTransferSubscriptionFragment)target, view, hasFocus);
                break;
            }
            case 2: {
                SearchFieldController searchFieldController = (SearchFieldController)target;
                // Runs on both gaining and losing focus and ignores hasFocus; icon visibility
                // comes only from shouldShowIcon().
                searchFieldController.updateIconVisibility(searchFieldController.shouldShowIcon());
                break;
            }
            case 3: {
                ExpandableController expandableController = (ExpandableController)target;
                // The focus flag is stored before refreshState, so the refresh sees the new value.
                expandableController.focused = hasFocus;
                expandableController.refreshState();
                // On focus loss the controller collapses, and stateDirty is cleared after
                // setExpanded, so that call cannot leave it set.
                if (!hasFocus) {
                    expandableController.setExpanded(false);
                    expandableController.stateDirty = false;
                }
                break;
            }
            case 4: {
                TVPlayerControls.handleFocusChange((TVPlayerControls)target, view, hasFocus);
                break;
            }
            case 5: {
                // The target is the ToolbarInterface nested in SearchComponent, not
                // SearchComponent itself.
                SearchComponent.notifyFocusChanged((SearchComponent.ToolbarInterface)target, view, hasFocus);
                break;
            }
            case 6: {
                // This EpgViewHolder is a different class from the one ClickDispatcher uses for
                // kind 4.
                EpgViewHolder.handleFocusChange((EpgViewHolder)target, view, hasFocus);
                break;
            }
            case 7: {
                // This handler takes the view before the dialog.
                ReportDialogTV.handleFocusChange(view, (ReportDialogTV)target, hasFocus);
                break;
            }
            case 8: {
                // The target here is an EditText array, passed whole to the group helper.
                valvovia.textutils.EditTextGroupHelper.handleFocusChange((EditText[])target, view, hasFocus);
                break;
            }
            case 9: {
                VPNNotificationDialog.handleFocusChange((VPNNotificationDialog)target, view, hasFocus);
                break;
            }
            default: {
                InfoBannerDialogTV.handleFocusChange((InfoBannerDialogTV)target, view, hasFocus);
            }
        }
    }
}
