/*
 * Stand-in for Google AdMob (com.google.android.gms.ads), which the registry does not serve at a
 * version that fits this app. An AdRequest carries nothing here (no targeting is used by the app);
 * it only has to be built and handed to a load call.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code of a load for which no ad was available. Every load here ends with it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
