package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * Moves the flashcard list on by one card. Once the last card is reached, it cancels auto-advance
 * instead.
 */
class AdvanceFlashcardRunnable implements Runnable {

    final FlashcardslActivity activity;

    AdvanceFlashcardRunnable(FlashcardslActivity flashcardslActivity) {
        this.activity = flashcardslActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        FlashcardslActivity flashcardslActivity = this.activity;
        // This advances only while a next card exists. With an empty adapter the bound is -1, so
        // it goes straight to cancel.
        if (flashcardslActivity.position < flashcardslActivity.adapter.getItemCount() - 1) {
            FlashcardslActivity flashcardslActivity2 = this.activity;
            flashcardslActivity2.binding.recyclerView.smoothScrollToPosition(flashcardslActivity2.position + 1);
            FlashcardslActivity flashcardslActivity3 = this.activity;
            if (flashcardslActivity3.playAudio) {
                // With audio on, scheduleAutoAdvance is not called here. This runnable is passed
                // to the AutoPlayResumeCallback given with the sound.
                FlashcardslActivity.playTermSound(flashcardslActivity3, ((Term) flashcardslActivity3.adapter.terms.get(flashcardslActivity3.position + 1)).soundId, ((Term) this.activity.adapter.terms.get(this.activity.position + 1)).text, new AutoPlayResumeCallback(this));
                return;
            } else {
                flashcardslActivity3.scheduleAutoAdvance();
                return;
            }
        }
        this.activity.cancelAutoAdvance();
    }
}
