/*
 * Lets the Done key of the topic name field switch the terms list screen into or out of editing,
 * through its toggleEditing.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

public final class TopicNameEditorListener implements TextView.OnEditorActionListener {
    public final TermsListActivity activity;

    public TopicNameEditorListener(TermsListActivity termsListActivity) {
        this.activity = termsListActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TermsListActivity termsListActivity = this.activity;
        // With a null activity this throws for every action, before Done is even checked.
        Objects.requireNonNull(termsListActivity);
        // Only Done toggles editing and is consumed; any other action returns false so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            termsListActivity.toggleEditing();
            return true;
        }
        return false;
    }
}
