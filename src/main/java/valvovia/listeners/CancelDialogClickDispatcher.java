/*
 * Click listener for CancelSubscriptionDialog. Kind 0 calls handlePrimaryClick with the dialog and
 * the clicked view, and any other kind calls handleSecondaryClick.
 */
package valvovia.listeners;

import android.view.View;

import alnera.ru.ctv.Billing.ui.CancelSubscriptionDialog;

public final class CancelDialogClickDispatcher
        implements View.OnClickListener
{
  /**
   * Any non-zero value selects the secondary handler.
   */
  public final int kind;
  public final CancelSubscriptionDialog dialog;

  public CancelDialogClickDispatcher(CancelSubscriptionDialog dialog, int kind)
  {
      this.kind = kind;
      this.dialog = dialog;
  }

    public void onClick(View view) {
        switch (kind) {
            case 0:
                CancelSubscriptionDialog.handlePrimaryClick(dialog, view);
                break;
            default:
                CancelSubscriptionDialog.handleSecondaryClick(dialog, view);
                break;
        }
    }
}
