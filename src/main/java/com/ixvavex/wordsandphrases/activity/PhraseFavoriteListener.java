/*
 * Persists a phrase's favorite toggle by updating the Term and then writing the flag by id through
 * the adapter activity's database helper.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

import java.util.Objects;

public final class PhraseFavoriteListener implements CompoundButton.OnCheckedChangeListener {
    public final TermAdapter adapter;
    public final Term term;

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean z) {
        TermAdapter termAdapter = this.adapter;
        Term term = this.term;
        Objects.requireNonNull(termAdapter);
        // Only changes made by touch get through, so setting the box in code while binding a row
        // does not write to the database.
        if (view.isPressed()) {
            term.setFavorited(z);
            termAdapter.activity.dataHelper.setFavorited(term.getId(), z);
        }
    }

    public PhraseFavoriteListener(TermAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }
}
