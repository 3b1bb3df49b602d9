/*
 * On a long press of a bookmark row, builds a popup menu from R.menu.phrase_action, anchored to
 * the pressed view. Its items go to BookmarkMenuItemClickListener for this row's term. The method
 * returns false, so the long click is not reported as consumed.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

public final class BookmarksLongClickListener
    implements android.view.View.OnLongClickListener
{

    @Override
    public final boolean onLongClick(View view)
    {
        BookmarksAdapter bookmarksadapter = adapter;
        Term term1 = term;
        // The third argument is the gravity, and 5 equals Gravity.RIGHT, which aligns the popup to
        // the anchor's right edge.
        PopupMenu popupMenu = new PopupMenu(bookmarksadapter.activity, view, 5);
        popupMenu.setOnMenuItemClickListener(new BookmarkMenuItemClickListener(bookmarksadapter, term1));
        // The items are inflated into the popup's own Menu before show() displays it.
        bookmarksadapter.activity.getMenuInflater().inflate(R.menu.phrase_action, popupMenu.getMenu());
        popupMenu.show();
        return false;
    }

    public final BookmarksAdapter adapter;
    public final Term term;

    public BookmarksLongClickListener(BookmarksAdapter bookmarksadapter, Term term1)
    {
        adapter = bookmarksadapter;
        term = term1;
    }
}
