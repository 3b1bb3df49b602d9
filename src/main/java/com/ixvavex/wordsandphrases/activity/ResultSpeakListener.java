/*
 * Speaks a result row's term: a non-negative soundId plays the stored sound named by that id, and
 * otherwise the term text goes to the result activity's text-to-speech engine.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

import java.util.Objects;

public final class ResultSpeakListener implements View.OnClickListener {
    public final TestResultAdapter adapter;
    public final Term term;

    @Override
    public final void onClick(View view) {
        TestResultAdapter testResultAdapter = this.adapter;
        Term term = this.term;
        Objects.requireNonNull(testResultAdapter);
        // For example, soundId 7 plays sound "7"; any negative id speaks term.text and passes the
        // activity's tts field as it stands.
        if (term.soundId >= 0) {
            TtsHelper.getInstance().playSound(testResultAdapter.activity, String.valueOf(term.soundId), null);
        } else {
            TtsHelper.getInstance().speak(testResultAdapter.activity.tts, term.text, null);
        }
    }

    public ResultSpeakListener(TestResultAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }
}
