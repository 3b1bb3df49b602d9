/*
 * Keeps a term's favorite flag in step with a checkbox. Each check change sets the flag on the
 * in-memory term first, then writes the new state to the database by term id, through the owning
 * adapter's activity.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

import java.util.Objects;

public final class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LearnPagerAdapter owner;
    public final Term term;

    public FavoriteCheckListener(LearnPagerAdapter learnPagerAdapter, Term term) {
        this.owner = learnPagerAdapter;
        this.term = term;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LearnPagerAdapter learnPagerAdapter = this.owner;
        Term term = this.term;
        Objects.requireNonNull(learnPagerAdapter);
        term.setFavorited(z);
        learnPagerAdapter.activity.dbHelper.setFavorited(term.getId(), z);
    }
}
