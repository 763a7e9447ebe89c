// Stand-in for com.google.android.ump.ConsentRequestParameters (Google User Messaging Platform,
// not served): the parameters of a consent-info update; the app sets none of them.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
