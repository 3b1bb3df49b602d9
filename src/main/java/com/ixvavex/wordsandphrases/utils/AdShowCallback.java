package com.ixvavex.wordsandphrases.utils;

import android.app.Activity;

import com.google.android.gms.ads.l;

/**
 * a requests the next ad from the manager, c drops the held interstitial, and b does nothing.
 */
class AdShowCallback extends l {
    final Activity activity;
    final AdManager manager;

    AdShowCallback(AdManager manager, Activity activity) {
        super();
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void a() {
        manager.loadAd(activity);
    }

    @Override
    public void c() {
        // Clearing lets a later loadAd request a new ad, since loadAd returns early while one is
        // held.
        manager.interstitialAd = null;
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {}
}
