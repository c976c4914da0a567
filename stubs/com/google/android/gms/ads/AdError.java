/*
 * Stand-in for Google AdMob (com.google.android.gms.ads), which the registry does not serve at a
 * version that fits this app. No ad network is reachable from this build: every load ends in a
 * "no fill" failure. AdError is the error a callback receives; only its code and message are kept.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
