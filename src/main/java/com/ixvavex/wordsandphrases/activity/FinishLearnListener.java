/*
 * Dialog button listener that finishes the LearnActivity it was given, whichever button index
 * reaches onClick.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.DialogInterface;

public final class FinishLearnListener implements DialogInterface.OnClickListener {
    public final LearnActivity activity;

    public FinishLearnListener(LearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
