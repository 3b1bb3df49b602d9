package com.ixvavex.wordsandphrases.activity;

import app.async.ResultCallback;

/**
 * Fetches the remove-ads product and shows its price on the settings screen.
 */
public class RemoveAdsTask extends ResultCallback {
    final SettingsActivity activity;

    public RemoveAdsTask(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // app.async.ResultCallback
    public void onResult(Object result) {
        String str = (String) result;
        // Nothing changes if the activity is finishing or destroyed, or if no details came back.
        if (this.activity.isDestroyed() || this.activity.isFinishing() || str == null) {
            return;
        }
        // 0 is View.VISIBLE. The row appears only once a price string exists, and the activity
        // handles its clicks.
        this.activity.binding.layoutRemoveAds.setVisibility(0);
        this.activity.binding.layoutRemoveAds.setOnClickListener(this.activity);
        this.activity.binding.tvRemoveAds.setText("Remove Ads for " + str);
    }

    @Override // app.async.ResultCallback
    public Object call() {
        com.anjlab.android.iab.v3.n details = this.activity.billingProcessor.l("com.ixvavex.english.speaking.removeads");
        // Returns null when no details exist for the remove-ads product id.
        if (details != null) {
            return details.q;
        }
        return null;
    }
}
