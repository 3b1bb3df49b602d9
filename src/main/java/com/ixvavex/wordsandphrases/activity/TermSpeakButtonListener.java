/*
 * Plays one term's pronunciation when tapped, but does nothing while the flashcard activity's
 * playing flag is set.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

/**
 * Click handler for the second speak button on a flashcard. It behaves the same as
 * FlashcardSpeakClickListener.
 */
public final class TermSpeakButtonListener implements View.OnClickListener {

    public final FlashcardAdapter adapter;
    public final Term term;

    public TermSpeakButtonListener(FlashcardAdapter flashcardAdapter, Term term) {
        this.adapter = flashcardAdapter;
        this.term = term;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FlashcardAdapter flashcardAdapter = this.adapter;
        Term term = this.term;
        if (!flashcardAdapter.activity.playing) {
            // A soundId of 0 or more plays that recorded sound; a negative id speaks the term's
            // text with the activity's TTS engine instead. No callback is passed, so nothing runs
            // when playback ends.
            if (term.soundId >= 0) {
                TtsHelper.getInstance().playSound(flashcardAdapter.activity, String.valueOf(term.soundId), null);
            } else {
                TtsHelper.getInstance().speak(flashcardAdapter.activity.tts, term.text, null);
            }
        }
    }
}
