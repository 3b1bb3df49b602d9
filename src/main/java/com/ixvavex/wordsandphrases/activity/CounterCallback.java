package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.SyncListener;

/**
 * Moves the pager one page forward with no finishing or destroyed check, unlike
 * CounterIncrementRunnable.
 */
public final class CounterCallback implements SyncListener {
    public final LearnPagerAdapter holder;

    @Override
    public final void onComplete() {
        LearnPagerAdapter holder = this.holder;
        holder.activity.binding.viewPager.setCurrentItem(holder.activity.binding.viewPager.getCurrentItem() + 1);
    }

    public CounterCallback(LearnPagerAdapter holder) {
        this.holder = holder;
    }
}
