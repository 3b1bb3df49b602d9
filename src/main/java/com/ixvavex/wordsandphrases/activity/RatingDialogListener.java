/*
 * Reacts to a star rating in a dialog. It closes the dialog, thanks users who give fewer than five
 * stars, sends five-star users to the app's store page, and then records that a rating was given.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import common.core.base.util.AppUtils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.Objects;

public final class RatingDialogListener implements SimpleRatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onRatingChanged(SimpleRatingBar view, float f, boolean z) {
        Objects.requireNonNull(this.activity);
        this.dialog.dismiss();
        // For example, 4.5 only shows the thanks toast, while exactly 5 opens the store.
        if (f < 5.0f) {
            Toast.makeText(this.activity, "Thanks for your rating !", 1).show();
        } else {
            Toast.makeText(this.activity, "Rate this app on Google Play!", 1).show();
            try {
                // Tries the store app first through the market scheme with this package name; if
                // no activity handles that, it opens the web page for the same id.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
            } catch (ActivityNotFoundException unused) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            }
        }
        // Saved after either branch, so the flag is set for every rating value.
        AppUtils.putBoolean(this.activity, "is_rating", true);
    }

    public RatingDialogListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }
}
