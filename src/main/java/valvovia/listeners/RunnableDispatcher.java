/*
 * Task that hands the stored activity and EditText to a focusInput helper: the buy-subscription
 * helper for kind 0, the email-transfer helper for any other kind.
 */
package valvovia.listeners;

import android.app.Activity;
import android.widget.EditText;

import alnera.ru.ctv.Billing.ui.BuySubscriptionFragmentKt;
import alnera.ru.ctv.Billing.ui.EmailTransferSubscriptionFragmentKt;

public final class RunnableDispatcher
        implements Runnable
{
  public final int kind;
  public final Activity activity;
  public final EditText text;

  public RunnableDispatcher(Activity activity, EditText text, int kind)
  {
      this.kind = kind;
      this.activity = activity;
      this.text = text;
  }

    /**
     * Both fields are passed unchanged; this method checks neither of them for null.
     */
    public void run() {
        switch (kind) {
            case 0:
                BuySubscriptionFragmentKt.focusInput(activity, text);
                break;
            default:
                EmailTransferSubscriptionFragmentKt.focusInput(activity, text);
                break;
        }
    }
}
