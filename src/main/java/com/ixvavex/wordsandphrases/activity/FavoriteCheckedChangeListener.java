/*
 * Keeps a term's favorite flag in step with its checkbox, updating both the in-memory Term and the
 * database through the adapter's activity dbHelper.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

import java.util.Objects;

public final class FavoriteCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final TermListAdapter adapter;

    public final Term term;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TermListAdapter adapter = this.adapter;
        Term term = this.term;
        Objects.requireNonNull(adapter);
        // isPressed is true only for a user's tap. As a result, setChecked calls made while a
        // recycled row is being bound do not write to the database.
        if (compoundButton.isPressed()) {
            term.setFavorited(z);
            adapter.activity.dbHelper.setFavorited(term.getId(), z);
        }
    }

    public FavoriteCheckedChangeListener(TermListAdapter termListAdapter, Term term2) {
        this.adapter = termListAdapter;
        this.term = term2;
    }
}
