/*
 * Dismisses the rating dialog when its button is pressed, with nothing else stored or changed.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.DialogInterface;

/**
 * "No, thanks" in the rating dialog: closes the dialog.
 */
public final class RatingDeclineListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RatingDeclineListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
