// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAdOptions): native ad settings.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Only stores the chosen options; unlike the SDK class it has no getters, so nothing can read them
 * back.
 */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final VideoOptions videoOptions;
    private final boolean customMuteThisAdRequested;
    private final int adChoicesPlacement;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
        customMuteThisAdRequested = builder.customMuteThisAdRequested;
        adChoicesPlacement = builder.adChoicesPlacement;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private boolean customMuteThisAdRequested;
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            customMuteThisAdRequested = requestCustomMuteThisAd;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
