/*
 * Single adapter object for several dialog, consent and activity-result callbacks. Each callback
 * method passes its arguments, together with the held MainActivity, to a matching static handler
 * on MainActivity and does nothing else. The class keeps no state beyond the activity reference.
 */
package valvovia.ctv;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.ArrayList;

import alnera.ru.ctv.MainActivity;
import alnera.ru.ctv.Others.ReportDialog.ReportDialogInterface;
import alnera.ru.ctv.ui.dialogs.DialogRegion;
import alnera.ru.ctv.ui.dialogs.VPNNotificationDialog;

/**
 * Колбэки диалогов и запросов, передающие вызовы в MainActivity.
 */
public final class MainActivityDialogCallbacks implements
        VPNNotificationDialog.VPNNotificationDialogInterface,
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        DialogRegion.DialogRegionInterface,
        ActivityResultCallback,
        ReportDialogInterface {

    public final MainActivity activity;

    public MainActivityDialogCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        MainActivity.handleDialogClosed(activity);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        MainActivity.handleConsentInfoUpdateSuccess(activity);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        MainActivity.handleConsentInfoUpdateFailure(activity, formError);
    }

    @Override
    public void userAcceptRegion(int selectedRegionId, String selectedRegionName) {
        MainActivity.handleRegionAccepted(activity, selectedRegionId, selectedRegionName);
    }

    @Override
    public void onActivityResult(Object o) {
        // The result is cast to Boolean, so a launcher wired to this callback must produce Boolean
        // results. Any other type throws ClassCastException here, while null passes the cast.
        MainActivity.handleActivityResult(activity, (Boolean) o);
    }

    @Override
    public void onSendButtonClicked(String problemType, ArrayList selectedUris, String userEmail) {
        // The raw ArrayList of selected items is handed on unchanged, with no copy and no element
        // type check.
        MainActivity.handleReportSend(activity, problemType, selectedUris, userEmail);
    }
}
