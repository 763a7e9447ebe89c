package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdError: its code and a message saying why no ad came.
 */
public class AdError {
    /**
     * Why no ad came, with the SDK's numbers.
     */
    public enum AdErrorCode {
        VAST_LOAD_TIMEOUT(301),
        VAST_TOO_MANY_REDIRECTS(302),
        FAILED_TO_REQUEST_ADS(1005),
        VAST_EMPTY_RESPONSE(1009);

        private final int errorNumber;

        AdErrorCode(int errorNumber) {
            this.errorNumber = errorNumber;
        }

        public int getErrorNumber() {
            return errorNumber;
        }
    }

    private final AdErrorCode code;
    private final String message;

    public AdError(AdErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdErrorCode getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
