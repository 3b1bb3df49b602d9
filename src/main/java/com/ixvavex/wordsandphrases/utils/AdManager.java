/*
 * Holds a single loaded interstitial for the app through a lazily created shared instance. loadAd
 * requests an ad only when none is held and the stored purchase flag is not 2, and AdLoadCallback
 * fills the field when the load ends. showAd displays the held ad and attaches AdShowCallback.
 * That callback clears the field once the ad is shown and requests the next ad after it is
 * dismissed.
 */
package com.ixvavex.wordsandphrases.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixvavex.english.speaking.R;


public class AdManager {
    private static AdManager instance;
    InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    public void loadAd(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", 0);
        // A missing PREF_PURCHASED reads as 1, which still allows ads; only the value 2 turns them
        // off.
        int purchased = prefs.getInt("PREF_PURCHASED", 1);

        if(interstitialAd != null || purchased == 2) return;

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        String adUnitId = context.getResources().getString(R.string.admob_interstitial_id);
        InterstitialAdLoadCallback adLoadCallback = new AdLoadCallback(this);
        // The load uses the application context, not the context passed in.
        InterstitialAd.load(context.getApplicationContext(), adUnitId, adRequest, adLoadCallback);
    }

    public void clearAd() {
        interstitialAd = null;
    }

    /**
     * Without a loaded ad this only logs, and the caller gets no signal that nothing was shown.
     */
    public void showAd(Activity activity) {
        if(interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new AdShowCallback(this, activity));
        } else {
            Log.d("___ads", "The interstitial wasn't loaded yet.");
        }
    }
}
