package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.AdManager;

/**
 * When a() is invoked, asks AdManager to load an ad for the splash activity.
 */
public final class SplashAdListener implements com.google.android.gms.ads.x.c_2 {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(com.google.android.gms.ads.x.b_2 interstitialAd) {
        SplashActivity splashActivity = this.activity;
        AdManager.getInstance().loadAd(splashActivity);
    }
}
