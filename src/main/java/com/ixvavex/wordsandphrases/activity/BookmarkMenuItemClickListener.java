/*
 * Handles the copy and share items of a bookmark row's popup menu. It acts on the term's text and
 * uses the bookmark adapter's activity as the Context; items with any other id do nothing.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import common.core.base.util.AppUtils;

class BookmarkMenuItemClickListener
    implements PopupMenu.OnMenuItemClickListener
{

    BookmarkMenuItemClickListener(BookmarksAdapter bookmarksadapter, Term term)
    {
        adapter = bookmarksadapter;
        this.term = term;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        int itemId = menuitem.getItemId();
        if(itemId == R.id.action_copy)
        {
            AppUtils.copyToClipboard(adapter.activity, term.text);
        } else
        if(itemId == R.id.action_share)
        {
            AppUtils.shareText(adapter.activity, term.text);
        }
        // False is returned for every item, whether it was handled or not.
        return false;
    }

    final BookmarksAdapter adapter;
    final Term term;
}
