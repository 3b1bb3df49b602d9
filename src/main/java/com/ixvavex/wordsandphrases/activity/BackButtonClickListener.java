/*
 * Click handler that passes a view's tap to SubTopicActivity.onBackPressed, so the button does
 * what the back action does.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {

    public final SubTopicActivity activity;

    public BackButtonClickListener(SubTopicActivity subTopicActivity) {
        this.activity = subTopicActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
