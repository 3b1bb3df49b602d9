/*
 * Click listener that shows a new IconPickerDialogFragment, tagged "iconDialog", through the given
 * TermsListActivity's support fragment manager; each click builds a fresh dialog.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import app.topic.icon.IconPickerDialogFragment;

public final class IconDialogClickListener implements View.OnClickListener {
    public final TermsListActivity activity;

    public IconDialogClickListener(TermsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new IconPickerDialogFragment().show(this.activity.getSupportFragmentManager(), "iconDialog");
    }
}
