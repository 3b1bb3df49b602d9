package com.ixvavex.wordsandphrases.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the test's page counter in step with the selected page, as LearnPageChangeListener does
 * for a lesson.
 */
class TestPageChangeListener implements ViewPager.OnPageChangeListener {
    final TestActivity activity;

    TestPageChangeListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.tvProgress.setText((position + 1) + "/" + activity.pagerAdapter.getTermCount());
    }
}
