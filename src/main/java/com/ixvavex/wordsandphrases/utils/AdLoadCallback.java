/*
 * Receives the result of one interstitial load for AdManager and records it in the manager's
 * interstitialAd field.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * onAdLoaded stores the loaded interstitial on the manager; onAdFailedToLoad clears it when loading fails.
 */
class AdLoadCallback extends InterstitialAdLoadCallback {
    final AdManager manager;

    AdLoadCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Keeping the field null lets the next loadAd call start a fresh request, since loadAd
        // returns early while an ad is held.
        manager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd result) {
        InterstitialAd interAd = (InterstitialAd)result;
        manager.interstitialAd = interAd;
    }
}
