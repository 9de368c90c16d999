// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.LoadAdError): the error of a failed ad load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final String SDK_DOMAIN = "com.google.android.gms.ads";
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load of this stand-in ends with: no ad fills. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", SDK_DOMAIN);
    }
}
