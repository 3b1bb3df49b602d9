/*
 * Click listener for a learn page's sound button: it plays or speaks the given Term through the
 * TtsHelper singleton, using the LearnPagerAdapter's activity for recorded sounds and that
 * activity's tts engine for speech.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

public final class SoundClickListener implements View.OnClickListener {
    public final LearnPagerAdapter adapter;
    public final Term term;

    public SoundClickListener(LearnPagerAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }

    @Override
    public final void onClick(View view) {
        // Terms with a recorded sound play it; the others are spoken by text-to-speech.
        if (this.term.soundId >= 0) {
            // A soundId of 0 counts as recorded; the id is passed as its decimal string, so 12
            // becomes "12".
            TtsHelper.getInstance().playSound(this.adapter.activity, String.valueOf(this.term.soundId), null);
        } else {
            TtsHelper.getInstance().speak(this.adapter.activity.tts, this.term.text, null);
        }
    }
}
