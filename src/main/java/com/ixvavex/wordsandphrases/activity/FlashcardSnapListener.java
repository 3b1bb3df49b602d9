/*
 * Forwards the position of the card the snapping list settles on to the flashcard activity.
 */
package com.ixvavex.wordsandphrases.activity;

import com.takusemba.multisnaprecyclerview.OnSnapListener;

/**
 * Shows the position of the card the list settles on.
 */
public final class FlashcardSnapListener implements OnSnapListener {

    public final FlashcardslActivity activity;

    public FlashcardSnapListener(FlashcardslActivity flashcardslActivity) {
        this.activity = flashcardslActivity;
    }

    @Override
    public final void snap(int position) {
        // The position is passed on unchanged, with no offset added.
        activity.showPosition(position);
    }
}
