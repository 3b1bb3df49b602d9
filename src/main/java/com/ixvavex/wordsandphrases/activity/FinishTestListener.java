/*
 * Dialog button listener that finishes the TestActivity it was given, whichever button index
 * reaches onClick.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.DialogInterface;

public final class FinishTestListener implements DialogInterface.OnClickListener {
    public final TestActivity activity;

    public FinishTestListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
