/*
 * Writes "current/total" to the test screen's progress label on each page selection.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the test's page counter in step with the selected page, as LearnPageChangeListener does
 * for a lesson.
 */
class TestPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TestActivity activity;

    TestPageChangeListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position counts from 0, so page 2 of 10 terms shows 3/10; the total is read from the
        // pager adapter on every call.
        activity.binding.tvProgress.setText((position + 1) + "/" + activity.pagerAdapter.getTermCount());
    }
}
