/*
 * Keeps a test page's favorite box, its Term and the database in step, so a toggle updates the
 * term and saves it through the test activity's database helper.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

import java.util.Objects;

public final class TestPagerFavoriteListener implements CompoundButton.OnCheckedChangeListener {
    public final TestPagerAdapter adapter;
    public final Term term;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TestPagerAdapter testPagerAdapter = this.adapter;
        Term term = this.term;
        Objects.requireNonNull(testPagerAdapter);
        // The in-memory flag is set as well, so later reads of this Term see the change without a
        // reload.
        term.setFavorited(z);
        testPagerAdapter.activity.dbHelper.setFavorited(term.getId(), z);
    }

    public TestPagerFavoriteListener(TestPagerAdapter pagerAdapter, Term term) {
        this.adapter = pagerAdapter;
        this.term = term;
    }
}
