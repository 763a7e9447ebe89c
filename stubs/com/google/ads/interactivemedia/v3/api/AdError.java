package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdError: a message saying why no ad came.
 */
public class AdError {
    /**
     * Why no ad came; the stand-in loader only ever reports NO_ADS.
     */
    public enum AdErrorCode {
        NO_ADS(0);

        private final int errorNumber;

        AdErrorCode(int errorNumber) {
            this.errorNumber = errorNumber;
        }

        public int getErrorNumber() {
            return errorNumber;
        }
    }

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public AdErrorCode getErrorCode() {
        return AdErrorCode.NO_ADS;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
