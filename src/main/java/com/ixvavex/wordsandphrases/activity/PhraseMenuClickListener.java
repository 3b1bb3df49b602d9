/*
 * Opens a popup menu of phrase actions anchored on the clicked view. Item clicks go to a
 * FlashcardMenuItemClickListener for the bound term.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.appcompat.widget.PopupMenu;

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
        PopupMenu popupMenu = new PopupMenu(owner.activity, view, 5);
        popupMenu.setOnMenuItemClickListener(new FlashcardMenuItemClickListener(this, term));
        // The menu is inflated into the popup's own Menu before show(), so its items exist when
        // the popup opens.
        owner.activity.getMenuInflater().inflate(R.menu.phrase_action, popupMenu.getMenu());
        popupMenu.show();
    }
}
