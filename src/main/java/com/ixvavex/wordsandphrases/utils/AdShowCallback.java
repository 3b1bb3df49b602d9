package com.ixvavex.wordsandphrases.utils;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Dismissal requests the next ad from the manager, showing drops the held interstitial, and a failure to show does nothing.
 */
class AdShowCallback extends FullScreenContentCallback {
    final Activity activity;
    final AdManager manager;

    AdShowCallback(AdManager manager, Activity activity) {
        super();
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing lets a later loadAd request a new ad, since loadAd returns early while one is
        // held.
        manager.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {}
}
