/*
 * call() looks up the remove-ads product listing and returns its price text, or null when there is
 * no listing. onResult takes that text and shows the remove-ads row with the price, sending row
 * clicks to the settings activity.
 */
package com.ixvavex.wordsandphrases.activity;

import com.anjlab.android.iab.v3.SkuDetails;

import app.async.ResultCallback;

public class RemoveAdsTask extends ResultCallback {
    final SettingsActivity activity;

    public RemoveAdsTask(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // app.async.ResultCallback
    public void onResult(Object result) {
        String str = (String) result;
        // Nothing changes when the price is null or the activity is gone; 0 is View.VISIBLE.
        if (this.activity.isDestroyed() || this.activity.isFinishing() || str == null) {
            return;
        }
        this.activity.binding.removeAdsLayout.setVisibility(0);
        this.activity.binding.removeAdsLayout.setOnClickListener(this.activity);
        this.activity.binding.tvRemoveAds.setText("Remove Ads for " + str);
    }

    @Override // app.async.ResultCallback
    public Object call() {
        SkuDetails details = this.activity.billingProcessor.getPurchaseListingDetails("com.ixvavex.english.speaking.removeads");
        if (details != null) {
            return details.priceText;
        }
        return null;
    }
}
