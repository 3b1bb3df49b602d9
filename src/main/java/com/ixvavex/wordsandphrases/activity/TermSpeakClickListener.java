/*
 * Plays a term's audio on tap. A soundId of zero or more plays that sound through TtsHelper,
 * passing the id as a string. A negative id speaks the term's text with the activity's
 * TextToSpeech instead.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

import java.util.Objects;

public final class TermSpeakClickListener implements View.OnClickListener {
    public final TermListAdapter owner;
    public final Term term;

    public TermSpeakClickListener(TermListAdapter termListAdapter, Term term) {
        this.owner = termListAdapter;
        this.term = term;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TermListAdapter termListAdapter = this.owner;
        Term term = this.term;
        Objects.requireNonNull(termListAdapter);
        boolean z = term.soundId >= 0;
        TtsHelper ttsHelper = TtsHelper.getInstance();
        if (z) {
            ttsHelper.playSound(termListAdapter.activity, String.valueOf(term.soundId), null);
        } else {
            ttsHelper.speak(termListAdapter.activity.textToSpeech, term.text, null);
        }
    }
}
