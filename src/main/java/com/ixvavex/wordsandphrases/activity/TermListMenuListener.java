/*
 * Handles the copy and share items of a term popup menu. It acts on the term's text and uses the
 * TermListAdapter's context field as the Context; items with any other id do nothing.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import common.core.base.util.AppUtils;

public final class TermListMenuListener
    implements PopupMenu.OnMenuItemClickListener
{

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem)
    {
        int itemId = menuitem.getItemId();
        if(itemId == R.id.action_copy)
        {
            AppUtils.copyToClipboard(holder.context, term.text);
        } else
        if(itemId == R.id.action_share)
        {
            AppUtils.shareText(holder.context, term.text);
        }
        // False is returned for every item, whether it was handled or not.
        return false;
    }

    public final TermListAdapter holder;
    public final Term term;

    public TermListMenuListener(TermListAdapter termlistadapter, Term term1)
    {
        holder = termlistadapter;
        term = term1;
    }
}
