/*
 * On tap, plays a flashcard term's audio through the shared TtsHelper. It chooses between a stored
 * sound and text-to-speech by the term's soundId, and does nothing while auto-play runs.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

/**
 * Click handler for the first speak button on a flashcard.
 */
public final class FlashcardSpeakClickListener implements View.OnClickListener {

    public final FlashcardAdapter adapter;
    public final Term term;

    public FlashcardSpeakClickListener(FlashcardAdapter flashcardAdapter, Term term) {
        this.adapter = flashcardAdapter;
        this.term = term;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FlashcardAdapter flashcardAdapter = this.adapter;
        Term term = this.term;
        // Taps are ignored while the activity's playing flag is set, so they cannot start audio
        // over auto-play.
        if (!flashcardAdapter.activity.playing) {
            // A soundId of 0 or more plays the stored sound by its string id. A negative id falls
            // back to text-to-speech of term.text.
            if (term.soundId >= 0) {
                // The id is passed as its decimal string, for example soundId 42 becomes "42".
                TtsHelper.getInstance().playSound(flashcardAdapter.activity, String.valueOf(term.soundId), null);
            } else {
                // Uses the activity's own tts engine and reads term.text directly.
                TtsHelper.getInstance().speak(flashcardAdapter.activity.tts, term.text, null);
            }
        }
    }
}
