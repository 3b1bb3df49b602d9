/*
 * Applies a checkbox change to the Term bound with it. The in-memory flag is set first, then the
 * same state is written to the activity's store under the term's id.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

public final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final FlashcardAdapter adapter;
    public final Term term;

    public FavoriteCheckedListener(FlashcardAdapter flashcardAdapter, Term term) {
        this.adapter = flashcardAdapter;
        this.term = term;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FlashcardAdapter flashcardAdapter = this.adapter;
        Term term = this.term;
        // Setting the Term keeps a later rebind in step with the box, since onBindViewHolder reads
        // isFavorited.
        term.setFavorited(isChecked);
        flashcardAdapter.activity.store.setFavorited(term.getId(), isChecked);
    }
}
