package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.ads.n;
import com.google.android.gms.ads.y.a_2;
import com.google.android.gms.ads.y.b_2;

/**
 * b stores the loaded interstitial on the manager; a clears it when loading fails.
 */
class AdLoadCallback extends b_2 {
    final AdManager manager;

    AdLoadCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void a(n adError) {
        manager.interstitialAd = null;
    }

    @Override
    public void b(Object result) {
        a_2 interAd = (a_2)result;
        manager.interstitialAd = interAd;
    }
}
