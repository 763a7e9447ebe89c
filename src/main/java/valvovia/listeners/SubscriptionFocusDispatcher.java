/*
 * Focus listener for SubscriptionFragment. Kind 0 passes the view and the focus flag to
 * handlePrimaryFocusChange, and any other kind passes them to handleSecondaryFocusChange.
 */
package valvovia.listeners;

import android.view.View;

import alnera.ru.ctv.Billing.ui.SubscriptionFragment;

public final class SubscriptionFocusDispatcher
        implements View.OnFocusChangeListener
{
  public final int kind;
  public final SubscriptionFragment fragment;

  public SubscriptionFocusDispatcher(SubscriptionFragment subscriptionFragment, int kind)
  {
      this.kind = kind;
      this.fragment = subscriptionFragment;
  }

    /**
     * Runs on both gaining and losing focus; hasFocus tells the handler which.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                SubscriptionFragment.handlePrimaryFocusChange(fragment, view, hasFocus);
                break;
            default:
                SubscriptionFragment.handleSecondaryFocusChange(fragment, view, hasFocus);
                break;
        }
    }
}
