/*
 * Updates the learn screen's progress label when a page is selected, as a one-based count over the
 * session's term count. Selecting index 2 of 10 terms shows "3/10".
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

class LearnPageChangeListener implements ViewPager.OnPageChangeListener {
    final LearnActivity activity;

    LearnPageChangeListener(LearnActivity learnActivity) {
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
        TextView textView = this.activity.binding.tvProgress;
        textView.setText((position + 1) + "/" + this.activity.session.getTermCount());
    }
}
