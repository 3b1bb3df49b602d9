/*
 * Handles the copy and share items of a term's popup menu using only a Context, so screens without
 * a TermAdapter can use it; ResultMenuListener uses it for result rows.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import common.core.base.util.AppUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

class TopicTermMenuListener implements PopupMenu.OnMenuItemClickListener {

    final Context context;
    final Term term;

    TopicTermMenuListener(Context context, Term term) {
        this.context = context;
        this.term = term;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other item ids fall through, and returning false leaves every click unconsumed.
        switch (item.getItemId()) {
            case R.id.action_copy:
                AppUtils.copyToClipboard(context, term.text);
                break;
            case R.id.action_share:
                AppUtils.shareText(context, term.text);
                break;
        }
        return false;
    }
}
