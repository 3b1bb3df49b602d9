package com.ixvavex.wordsandphrases.activity;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

public final class DismissAndFinishClickListener implements View.OnClickListener {

    public final LearnActivity activity;

    public final androidx.appcompat.app.o dialog;

    /**
     * Fails fast with an exception if no activity was given. The dialog is dismissed before finish
     * so it does not outlive its window.
     */
    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        androidx.appcompat.app.M dialog = this.dialog;
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.finish();
    }

    public DismissAndFinishClickListener(LearnActivity learnActivity, androidx.appcompat.app.o oVar) {
        this.activity = learnActivity;
        this.dialog = oVar;
    }
}
