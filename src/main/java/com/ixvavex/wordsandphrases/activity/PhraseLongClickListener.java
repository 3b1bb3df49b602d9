/*
 * On a long press, shows a phrase_action popup menu anchored at the pressed view's end edge, with
 * PhraseMenuItemListener acting on the same term.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

public final class PhraseLongClickListener implements View.OnLongClickListener {
    public final TermAdapter adapter;
    public final Term term;

    @Override
    public final boolean onLongClick(View view) {
        TermAdapter termAdapter = this.adapter;
        Term term = this.term;
        // The adapter's activity is the popup's context and also supplies the menu inflater below.
        PopupMenu popupMenu = new PopupMenu(termAdapter.activity, view, Gravity.END);
        popupMenu.setOnMenuItemClickListener(new PhraseMenuItemListener(termAdapter, term));
        termAdapter.activity.getMenuInflater().inflate(R.menu.phrase_action, popupMenu.getMenu());
        popupMenu.show();
        // Returning false reports the long click as not consumed.
        return false;
    }

    public PhraseLongClickListener(TermAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }
}
