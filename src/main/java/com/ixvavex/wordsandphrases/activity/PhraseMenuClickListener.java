package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

class PhraseMenuClickListener implements View.OnClickListener {
    final PhraseAdapter owner;
    final Term term;

    PhraseMenuClickListener(PhraseAdapter phraseAdapter, Term term2) {
        owner = phraseAdapter;
        term = term2;
    }

    @Override
    public void onClick(View view) {
        // A new popup is built on every click, tied to this row's term and anchored to the tapped
        // view.
        androidx.appcompat.widget.L0 popupMenu = new androidx.appcompat.widget.L0(owner.activity, view, 5);
        popupMenu.b(new FlashcardMenuItemClickListener(this, term));
        owner.activity.getMenuInflater().inflate(R.menu.phrase_action, popupMenu.a());
        popupMenu.c();
    }
}
