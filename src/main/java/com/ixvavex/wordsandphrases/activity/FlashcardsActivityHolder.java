package com.ixvavex.wordsandphrases.activity;

/**
 * Holds a reference to a FlashcardslActivity. It has no behaviour of its own.
 */
public final class FlashcardsActivityHolder {

    public final FlashcardslActivity activity;

    public FlashcardsActivityHolder(FlashcardslActivity flashcardslActivity) {
        this.activity = flashcardslActivity;
    }
}
