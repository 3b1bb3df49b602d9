/*
 * Opens the copy and share popup for a tapped result row, anchored at the row view, with
 * TopicTermMenuListener handling the choice.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

public final class ResultMenuListener implements View.OnClickListener {
    public final TestResultAdapter adapter;
    public final Term term;

    @Override
    public final void onClick(View view) {
        TestResultAdapter testResultAdapter = this.adapter;
        Term term = this.term;
        PopupMenu popupMenu = new PopupMenu(testResultAdapter.activity, view, 8388613);
        // The result activity serves as the context, so copy and share act on this term's text.
        popupMenu.setOnMenuItemClickListener(new TopicTermMenuListener(testResultAdapter.activity, term));
        // Items come from the same phrase_action menu that the phrase lists use.
        testResultAdapter.activity.getMenuInflater().inflate(R.menu.phrase_action, popupMenu.getMenu());
        popupMenu.show();
    }

    public ResultMenuListener(TestResultAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }
}
