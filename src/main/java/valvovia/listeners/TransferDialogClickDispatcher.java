/*
 * Click listener for TransferSubscriptionDialog. Kind 0 calls handlePrimaryClick with the dialog
 * and the clicked view, and any other kind calls handleSecondaryClick.
 */
package valvovia.listeners;

import android.view.View;

import alnera.ru.ctv.Billing.ui.TransferSubscriptionDialog;

public final class TransferDialogClickDispatcher
        implements View.OnClickListener
{
  /**
   * Any non-zero value selects the secondary handler.
   */
  public final int kind;
  public final TransferSubscriptionDialog dialog;

  public TransferDialogClickDispatcher(TransferSubscriptionDialog dialog, int kind)
  {
      this.kind = kind;
      this.dialog = dialog;
  }

    public void onClick(View view) {
        switch (kind) {
            case 0:
                TransferSubscriptionDialog.handlePrimaryClick(dialog, view);
                break;
            default:
                TransferSubscriptionDialog.handleSecondaryClick(dialog, view);
                break;
        }
    }
}
