/*
 * Shows the premium purchase dialog once billing data arrives or five seconds pass, whichever is
 * first. The constructor starts the timer; either the LiveData change or the timer calls
 * showPurchaseDialog, which cancels the other trigger, closes progress and video dialogs, then
 * asks billing to show the dialog.
 */
package alnera.ru.ctv;

import android.os.Handler;

import androidx.lifecycle.Observer;

import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.ctv.Billing.mvvm.data.DataInitedBilling;
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter;

public final class PurchaseDialogObserver implements Observer {
    public final MainActivity activity;
    public final AdsPurchaiseReporter.WhereUserDid whereUserDid;
    public final Billing.ShowPurchaseCallback purchaseCallback;
    public final Handler handler;

    public PurchaseDialogObserver(
            MainActivity activity,
            AdsPurchaiseReporter.WhereUserDid whereUserDid,
            Billing.ShowPurchaseCallback purchaseCallback
    ) {
        this.activity = activity;
        this.whereUserDid = whereUserDid;
        this.purchaseCallback = purchaseCallback;

        this.handler = new Handler();
        // Handler() binds to the constructing thread's Looper, so this fallback runs there after
        // 5000 ms even if billing never reports.
        this.handler.postDelayed(this::showPurchaseDialog, 5000);
    }

    @Override
    public void onChanged(Object t) {
        DataInitedBilling dataInitedBilling = (DataInitedBilling) t;
        showPurchaseDialog();
    }

    public void showPurchaseDialog() {
        // A null token clears every pending callback, cancelling the timeout; removing the
        // observer stops later billing changes, so the dialog is not shown twice.
        handler.removeCallbacksAndMessages(null);
        if (MainActivity.getInitedBillingLiveData(activity) != null) {
            MainActivity.getInitedBillingLiveData(activity).removeObserver(this);
        }
        MainActivity.dismissNonVisibleProgressDialogs(activity);

        if (MainActivity.getVideoFragment(activity) != null) {
            MainActivity.getVideoFragment(activity).closeDialog();
        }

        // Without billing nothing is shown, though the other dialogs were already closed.
        if (activity.billing != null) {
            activity.billing.showPremiumPurchaseDialog(
                    activity,
                    whereUserDid,
                    activity.getResources().getConfiguration().orientation,
                    purchaseCallback,
                    activity.mainViewModel.isRtl()
            );
        }
    }
}
