/*
 * Passes a popup item click, together with the term and row position captured when the menu
 * opened, to the adapter's onTermMenuClick.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.wordsandphrases.model.Term;

public final class TermMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TermListAdapter owner;
    public final int position;
    public final Term term;

    public TermMenuItemListener(TermListAdapter termListAdapter, Term term, int i) {
        this.owner = termListAdapter;
        this.term = term;
        this.position = i;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.owner.onTermMenuClick(this.term, this.position, menuItem);
        // Returning false reports the click to PopupMenu as not consumed.
        return false;
    }
}
