/*
 * Moves an auto-playing flashcard list one card forward. While the current position is before the
 * last index, it scrolls to the next card. It then either plays that card's sound, with a callback
 * that carries this runnable, or schedules the next advance. At the last card it cancels
 * auto-advance instead.
 */
package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.model.Term;

class AdvanceFlashcardRunnable implements Runnable {

    final FlashcardslActivity activity;

    AdvanceFlashcardRunnable(FlashcardslActivity flashcardslActivity) {
        this.activity = flashcardslActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        FlashcardslActivity flashcardslActivity = this.activity;
        // The last index is getItemCount() - 1. For 5 cards, position 3 advances to 4, while
        // position 4 falls through to cancelAutoAdvance.
        if (flashcardslActivity.position < flashcardslActivity.adapter.getItemCount() - 1) {
            flashcardslActivity.binding.recyclerView.smoothScrollToPosition(flashcardslActivity.position + 1);
            if (flashcardslActivity.playAudio) {
                // With audio on, scheduleAutoAdvance is not called here. This runnable is passed
                // to the AutoPlayResumeCallback given with the sound.
                FlashcardslActivity.playTermSound(flashcardslActivity, ((Term) flashcardslActivity.adapter.terms.get(flashcardslActivity.position + 1)).soundId, ((Term) flashcardslActivity.adapter.terms.get(flashcardslActivity.position + 1)).text, new AutoPlayResumeCallback(this));
                return;
            } else {
                flashcardslActivity.scheduleAutoAdvance();
                return;
            }
        }
        flashcardslActivity.cancelAutoAdvance();
    }
}
