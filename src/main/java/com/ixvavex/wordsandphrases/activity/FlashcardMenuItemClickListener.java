package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import common.core.base.util.AppUtils;

/**
 * Copy and share actions for a flashcard popup. The Context comes from holder.owner.activity, so
 * that chain must still be set when an item is clicked.
 */
public final class FlashcardMenuItemClickListener
    implements PopupMenu.OnMenuItemClickListener
{

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem)
    {
        int itemId = menuitem.getItemId();
        if(itemId == R.id.action_copy)
        {
            AppUtils.copyToClipboard(holder.owner.activity, term.text);
        } else
        if(itemId == R.id.action_share)
        {
            AppUtils.shareText(holder.owner.activity, term.text);
        }
        // Returns false for every item, and unknown ids do nothing.
        return false;
    }

    public final PhraseMenuClickListener holder;
    public final Term term;

    public FlashcardMenuItemClickListener(PhraseMenuClickListener phrasemenuclicklistener, Term term1)
    {
        holder = phrasemenuclicklistener;
        term = term1;
    }
}
