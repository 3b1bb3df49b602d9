/*
 * Plays the pronunciation of one bookmarked term when its speak icon is clicked. A non-negative
 * soundId selects a recorded sound, which is passed to TtsHelper as the id's decimal string. A
 * negative soundId falls back to speaking term.text with the activity's text-to-speech engine.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

public final class BookmarkSoundClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        BookmarksAdapter bookmarksadapter = adapter;
        Term term1 = term;
        // Example: soundId 12 plays sound "12", and soundId -1 speaks the text instead.
        if(term1.soundId >= 0)
        {
            TtsHelper.getInstance().playSound(bookmarksadapter.activity, String.valueOf(term1.soundId), null);
            return;
        } else
        {
            TtsHelper.getInstance().speak(bookmarksadapter.activity.tts, term1.text, null);
            return;
        }
    }

    public final BookmarksAdapter adapter;
    public final Term term;

    public BookmarkSoundClickListener(BookmarksAdapter bookmarksadapter, Term term1)
    {
        adapter = bookmarksadapter;
        term = term1;
    }
}
