/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad service here.
 * Nothing loads: each load fails through its callback with ERROR_CODE_NO_FILL, so no ad is shown.
 */
package com.google.android.gms.ads;

public class AdRequest {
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
