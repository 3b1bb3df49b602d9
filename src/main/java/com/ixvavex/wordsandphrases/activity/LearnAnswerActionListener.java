/*
 * Forwards editor actions from a learn page's answer field to
 * LearnPagerAdapter.handleEditorAction. It carries along the field, the term and the page view
 * that were captured when the page was bound.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * Passes every editor action on a page's field to the pager adapter, together with the term and
 * page view it belongs to.
 */
public final class LearnAnswerActionListener implements TextView.OnEditorActionListener {
    public final LearnPagerAdapter owner;
    public final EditText answerInput;
    public final Term term;
    public final View view;

    /**
     * One instance is made per page, so each action reaches the adapter with that page's own term
     * and view.
     */
    public LearnAnswerActionListener(LearnPagerAdapter learnPagerAdapter, EditText editText, Term term, View view) {
        this.owner = learnPagerAdapter;
        this.answerInput = editText;
        this.term = term;
        this.view = view;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The adapter receives both the captured field and the TextView that raised the action,
        // plus the action id and the key event, which may be null.
        this.owner.handleEditorAction(this.answerInput, this.term, this.view, textView, i, keyEvent);
        // Always returns true, so every action id is reported as consumed.
        return true;
    }
}
