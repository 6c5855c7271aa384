// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads): the
// interstitial events the code overrides, each empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
