/*
 * On a long press of a topic term row, builds a popup menu from R.menu.phrase_action, anchored to
 * the pressed view. The method returns false, so the long click is not reported as consumed.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

public final class TermLongClickListener
    implements android.view.View.OnLongClickListener
{

    @Override
    public final boolean onLongClick(View view)
    {
        TopicDetailAdapter topicdetailadapter = adapter;
        Term term1 = term;
        // The third argument is the gravity, and 5 equals Gravity.RIGHT, which aligns the popup to
        // the anchor's right edge.
        PopupMenu popupMenu = new PopupMenu(topicdetailadapter.activity, view, 5);
        // Menu actions go to TopicTermMenuListener, which is given the activity rather than this
        // adapter.
        popupMenu.setOnMenuItemClickListener(new TopicTermMenuListener(topicdetailadapter.activity, term1));
        topicdetailadapter.activity.getMenuInflater().inflate(R.menu.phrase_action, popupMenu.getMenu());
        popupMenu.show();
        return false;
    }

    public final TopicDetailAdapter adapter;
    public final Term term;

    public TermLongClickListener(TopicDetailAdapter topicdetailadapter, Term term1)
    {
        adapter = topicdetailadapter;
        term = term1;
    }
}
