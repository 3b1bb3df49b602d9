package com.ixvavex.wordsandphrases.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.y.a_2;
import com.google.android.gms.ads.y.b_2;
import com.google.android.gms.internal.ads.z3;
import com.ixvavex.english.speaking.R;

import app.common.ads.base.util.Checks;

/**
 * Lazily created holder of at most one interstitial ad, shared through getInstance.
 */
public class AdManager {
    private static AdManager instance;
    a_2 interstitialAd;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    public void loadAd(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", 0);
        // Defaults to 1 when unset; only the value 2 stops ad loading.
        int purchased = prefs.getInt("PREF_PURCHASED", 1);

        // Returns early while an ad is held, so at most one interstitial is kept.
        if(interstitialAd != null || purchased == 2) return;

        g_2 adRequest = new f_2()
                .d();
        // The ad unit id comes from the admob_interstitial_id string resource.
        String adUnitId = context.getResources().getString(R.string.admob_interstitial_id);
        b_2 adLoadCallback = new AdLoadCallback(this);
        // The checks and the load both use the application context, not the context passed in.
        Checks.checkNotNull(context.getApplicationContext(), "Context cannot be null.");
        Checks.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Checks.checkNotNull(adRequest, "AdRequest cannot be null.");
        Checks.checkNotNull(adLoadCallback, "LoadCallback cannot be null.");
        (new z3(context.getApplicationContext(), adUnitId)).c(adRequest.a(), adLoadCallback);
    }

    public void clearAd() {
        interstitialAd = null;
    }

    /**
     * When no ad has loaded yet, this only logs and shows nothing.
     */
    public void showAd(Activity activity) {
        if(interstitialAd != null) {
            interstitialAd.b(activity);
            interstitialAd.a(new AdShowCallback(this, activity));
        } else {
            Log.d("___ads", "The interstitial wasn't loaded yet.");
        }
    }
}
