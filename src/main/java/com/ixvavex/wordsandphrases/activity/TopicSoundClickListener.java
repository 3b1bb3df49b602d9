/*
 * Plays the pronunciation of one topic term when its speak icon is clicked. A non-negative soundId
 * selects a recorded sound, which is passed to TtsHelper as the id's decimal string. A negative
 * soundId falls back to speaking term.text with the activity's text-to-speech engine.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

public final class TopicSoundClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        TopicDetailAdapter topicdetailadapter = adapter;
        Term term1 = term;
        // Example: soundId 0 plays sound "0", because zero counts as a valid id, and soundId -1
        // speaks the text instead.
        if(term1.soundId >= 0)
        {
            TtsHelper.getInstance().playSound(topicdetailadapter.activity, String.valueOf(term1.soundId), null);
            return;
        } else
        {
            TtsHelper.getInstance().speak(topicdetailadapter.activity.tts, term1.text, null);
            return;
        }
    }

    public final TopicDetailAdapter adapter;
    public final Term term;

    public TopicSoundClickListener(TopicDetailAdapter topicdetailadapter, Term term1)
    {
        adapter = topicdetailadapter;
        term = term1;
    }
}
