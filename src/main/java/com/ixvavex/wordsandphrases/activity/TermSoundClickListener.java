/*
 * Plays the pronunciation of one term for PhraseAdapter. A non-negative soundId selects a recorded
 * sound, which is passed to TtsHelper as the id's decimal string. A negative soundId falls back to
 * speaking term.text with the activity's text-to-speech engine.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

public final class TermSoundClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        PhraseAdapter termadapter = adapter;
        Term term1 = term;
        // Example: soundId 7 plays sound "7", and soundId -1 speaks the text instead.
        if(term1.soundId >= 0)
        {
            TtsHelper.getInstance().playSound(termadapter.activity, String.valueOf(term1.soundId), null);
            return;
        } else
        {
            TtsHelper.getInstance().speak(termadapter.activity.tts, term1.text, null);
            return;
        }
    }

    public final PhraseAdapter adapter;
    public final Term term;

    public TermSoundClickListener(PhraseAdapter termadapter, Term term1)
    {
        adapter = termadapter;
        term = term1;
    }
}
