/*
 * Launcher screen that shows the splash layout, starts Mobile Ads initialisation with a
 * SplashAdListener, and then hands SplashLoadTask to an AsyncExecutor, all from onCreate.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.ixvavex.english.speaking.R;

import app.async.AsyncExecutor;

/**
 * Launcher screen: starts the ads, unpacks the database in the background, then SplashLoadTask
 * opens the language choice.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, new SplashAdListener(this));
        new AsyncExecutor().execute(new SplashLoadTask(this));
    }
}
