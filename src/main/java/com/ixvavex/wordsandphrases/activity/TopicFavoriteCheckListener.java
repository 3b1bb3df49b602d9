/*
 * Keeps a term's favorite flag in step between the in-memory Term and the database whenever its
 * checkbox changes.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

public final class TopicFavoriteCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        TopicDetailAdapter topicdetailadapter = adapter;
        Term term1 = term;
        // The Term object is updated as well as the database, so rebinding this row shows the new
        // state without reloading it.
        term1.setFavorited(flag);
        topicdetailadapter.activity.databaseHelper.setFavorited(term1.getId(), flag);
    }

    public final TopicDetailAdapter adapter;
    public final Term term;

    public TopicFavoriteCheckListener(TopicDetailAdapter topicdetailadapter, Term term1)
    {
        adapter = topicdetailadapter;
        term = term1;
    }
}
