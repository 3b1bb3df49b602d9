/*
 * Applies the copy or share item chosen from a phrase's popup menu to that phrase's text, using
 * the adapter's activity as context.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import common.core.base.util.AppUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import java.util.Objects;

public final class PhraseMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TermAdapter adapter;
    public final Term term;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TermAdapter termAdapter = this.adapter;
        Term term = this.term;
        Objects.requireNonNull(termAdapter);
        // Any other item id is ignored, and false reports the click as unhandled in every case.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_copy) {
            AppUtils.copyToClipboard(termAdapter.activity, term.text);
        } else if (itemId == R.id.action_share) {
            AppUtils.shareText(termAdapter.activity, term.text);
        }
        return false;
    }

    public PhraseMenuItemListener(TermAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }
}
