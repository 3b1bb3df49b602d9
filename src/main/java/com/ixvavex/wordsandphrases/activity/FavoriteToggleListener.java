/*
 * Serves the favourite box on the second face of a flashcard, with the same body as the listener
 * on the first face, so either box changes one shared Term.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * Sets the new favourite state on the Term and persists it through the store.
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
        // The other face's box is not re-checked here; it picks up the new state from the Term
        // when the card is next bound.
        term.setFavorited(isChecked);
        flashcardAdapter.activity.store.setFavorited(term.getId(), isChecked);
    }
}
