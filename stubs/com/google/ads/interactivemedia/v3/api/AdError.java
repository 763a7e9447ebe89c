package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdError: a message saying why no ad came.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
