/*
 * Click listener that dismisses the given dialog and then finishes the LearnActivity it was
 * created with.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

public final class DismissAndFinishClickListener implements View.OnClickListener {

    public final LearnActivity activity;

    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // The dialog is dismissed first so that it is no longer showing when the activity is torn
        // down.
        dialog.dismiss();
        activity.finish();
    }

    public DismissAndFinishClickListener(LearnActivity learnActivity, AlertDialog oVar) {
        this.activity = learnActivity;
        this.dialog = oVar;
    }
}
