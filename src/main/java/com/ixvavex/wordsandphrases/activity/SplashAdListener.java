/*
 * Connects the mobile ads SDK's initialization callback to the app's shared AdManager. The splash
 * activity's ad request therefore waits until the SDK reports that initialization has finished.
 */
package com.ixvavex.wordsandphrases.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.ixvavex.wordsandphrases.utils.AdManager;

/**
 * When onInitializationComplete is invoked, asks AdManager to load an ad for the splash activity.
 */
public final class SplashAdListener implements OnInitializationCompleteListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus interstitialAd) {
        SplashActivity splashActivity = this.activity;
        AdManager.getInstance().loadAd(splashActivity);
    }
}
