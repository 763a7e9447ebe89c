// Stand-in for com.google.android.ump.ConsentInformation (Google User Messaging Platform, not
// served): the consent-info update the app asks for, and the listener types it implements.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    /**
     * Asks the consent service whether consent must be gathered; one of the listeners answers.
     */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
