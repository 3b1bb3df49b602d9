package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.common.base.util.AppUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

/**
 * Copy and share actions for a topic term; other menu items are ignored.
 */
class TopicTermMenuListener implements PopupMenu.OnMenuItemClickListener {

    final TopicDetailAdapter adapter;
    final Term term;

    TopicTermMenuListener(TopicDetailAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_copy:
                AppUtils.copyToClipboard(adapter.activity, term.text);
                break;
            case R.id.action_share:
                AppUtils.shareText(adapter.activity, term.text);
                break;
        }
        // Returning false reports the click as not handled by this listener.
        return false;
    }
}
