/*
 * Editor-action listener that passes the TextView, action id and key event to the buy-subscription
 * fragment's handler for kind 0, or to the email-transfer fragment's handler for any other kind.
 */
package valvovia.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import alnera.ru.ctv.Billing.ui.BuySubscriptionFragment;
import alnera.ru.ctv.Billing.ui.EmailTransferSubscriptionFragment;
import alnera.ru.ctv.Fragments.BaseFragment;

public final class EditorActionDispatcher
        implements TextView.OnEditorActionListener
{
    public final int kind;
    /**
     * Stored as BaseFragment and downcast in onEditorAction, so its runtime class must match the
     * kind or a ClassCastException is thrown.
     */
    public final BaseFragment fragment;

  public EditorActionDispatcher(BaseFragment fragment, int kind)
  {
      this.kind = kind;
      this.fragment = fragment;
  }

    /**
     * The handler's boolean is returned as is; Android treats true as meaning the action was
     * consumed.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                return BuySubscriptionFragment.handleEditorAction((BuySubscriptionFragment) fragment, v, actionId, event);
            }
            default: {
                return EmailTransferSubscriptionFragment.handleEditorAction((EmailTransferSubscriptionFragment) fragment, v, actionId, event);
            }
        }
    }
}
