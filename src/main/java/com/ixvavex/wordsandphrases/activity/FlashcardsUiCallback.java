/*
 * Completion listener that hands control back to the flashcard activity. onComplete posts
 * resumeAutoPlay through runOnUiThread, so it runs on the main thread whichever thread reports
 * completion.
 */
package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.CompletionListener;

public final class FlashcardsUiCallback implements CompletionListener {

    public final FlashcardslActivity activity;

    public FlashcardsUiCallback(FlashcardslActivity flashcardslActivity) {
        this.activity = flashcardslActivity;
    }

    @Override // com.ixvavex.wordsandphrases.utils.CompletionListener
    public final void onComplete() {
        FlashcardslActivity flashcardslActivity = this.activity;
        flashcardslActivity.runOnUiThread(() -> flashcardslActivity.resumeAutoPlay());
    }
}
