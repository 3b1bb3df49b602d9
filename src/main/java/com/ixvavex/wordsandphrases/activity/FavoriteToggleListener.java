package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * Persists the new favourite state through the store. The Term object itself is not changed here.
 */
public final class FavoriteToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FlashcardAdapter adapter;
    public final Term term;

    public FavoriteToggleListener(FlashcardAdapter flashcardAdapter, Term term) {
        this.adapter = flashcardAdapter;
        this.term = term;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FlashcardAdapter flashcardAdapter = this.adapter;
        Term term = this.term;
        flashcardAdapter.activity.store.setFavorited(term.getId(), isChecked);
    }
}
