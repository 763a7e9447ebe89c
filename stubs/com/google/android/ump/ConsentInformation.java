// Stand-in for com.google.android.ump.ConsentInformation (Google User Messaging Platform, not
// served): only the listener types the app implements for a consent-info update.
package com.google.android.ump;

public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
