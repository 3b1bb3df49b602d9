/*
 * Speaks a phrase row's term: a non-negative soundId plays the stored sound named by that id, and
 * otherwise the term text goes to the activity's text-to-speech engine.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

import java.util.Objects;

public final class PhraseSpeakListener implements View.OnClickListener {
    public final TermAdapter adapter;
    public final Term term;

    @Override
    public final void onClick(View view) {
        TermAdapter termAdapter = this.adapter;
        Term term = this.term;
        Objects.requireNonNull(termAdapter);
        // For example, soundId 42 plays sound "42", while -1 falls back to speech with whatever
        // tts the activity holds.
        if (term.soundId >= 0) {
            TtsHelper.getInstance().playSound(termAdapter.activity, String.valueOf(term.soundId), null);
        } else {
            TtsHelper.getInstance().speak(termAdapter.activity.tts, term.text, null);
        }
    }

    public PhraseSpeakListener(TermAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }
}
