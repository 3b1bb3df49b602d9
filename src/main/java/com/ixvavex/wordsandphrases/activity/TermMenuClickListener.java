/*
 * Opens the overflow popup of a term list row. It keeps the adapter, term and row position, builds
 * a PopupMenu anchored to the tapped view, and inflates the editable menu when the activity's
 * topic is editable or the read-only phrase menu otherwise. Item clicks go to a
 * TermMenuItemListener carrying the same term and position.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

public final class TermMenuClickListener implements View.OnClickListener {
    public final TermListAdapter owner;
    public final int position;
    public final Term term;

    public TermMenuClickListener(TermListAdapter termListAdapter, Term term, int i) {
        this.owner = termListAdapter;
        this.term = term;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TermListAdapter termListAdapter = this.owner;
        Term term = this.term;
        int i = this.position;
        // The popup aligns to the end edge of the tapped view.
        PopupMenu popupMenu = new PopupMenu(termListAdapter.activity, view, Gravity.END);
        popupMenu.setOnMenuItemClickListener(new TermMenuItemListener(termListAdapter, term, i));
        // Editability is checked each time the popup opens, so a change to the topic applies from
        // the next tap.
        if (termListAdapter.activity.topic.isEditable()) {
            termListAdapter.activity.getMenuInflater().inflate(R.menu.editable_phrase_action, popupMenu.getMenu());
        } else {
            termListAdapter.activity.getMenuInflater().inflate(R.menu.phrase_action, popupMenu.getMenu());
        }
        popupMenu.show();
    }
}
