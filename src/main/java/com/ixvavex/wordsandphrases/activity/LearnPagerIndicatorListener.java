/*
 * Sets the learn screen's progress label to the selected page's one-based number over the
 * session's term count. Selecting the first of eight pages shows "1/8".
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.viewpager.widget.ViewPager;

class LearnPagerIndicatorListener implements ViewPager.OnPageChangeListener {
    final LearnActivity activity;

    LearnPagerIndicatorListener(LearnActivity learnActivity) {
        this.activity = learnActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        this.activity.binding.tvProgress.setText((position + 1) + "/" + this.activity.session.getTermCount());
    }
}
