/*
 * Persists a favorite toggle on a test result row by updating the Term and writing the flag by id
 * through the result activity's database helper.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

import java.util.Objects;

public final class ResultFavoriteListener implements CompoundButton.OnCheckedChangeListener {
    public final TestResultAdapter adapter;
    public final Term term;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TestResultAdapter testResultAdapter = this.adapter;
        Term term = this.term;
        Objects.requireNonNull(testResultAdapter);
        // The in-memory Term is updated first so a later rebind shows the new state; the flag is
        // then stored by id.
        term.setFavorited(z);
        testResultAdapter.activity.databaseHelper.setFavorited(term.getId(), z);
    }

    public ResultFavoriteListener(TestResultAdapter adapter, Term term) {
        this.adapter = adapter;
        this.term = term;
    }
}
