/*
 * A CompletionListener that advances the learn activity's view pager by one page as soon as it is
 * called. It touches the pager directly, so it must be called on the UI thread.
 */
package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.CompletionListener;

/**
 * Moves the pager one page forward with no finishing or destroyed check, unlike
 * NextPageRunnable.
 */
public final class NextPageCallback implements CompletionListener {
    public final LearnPagerAdapter holder;

    @Override
    public final void onComplete() {
        LearnPagerAdapter holder = this.holder;
        // The current item is read at call time, for example from page 3 it moves to page 4.
        holder.activity.binding.viewPager.setCurrentItem(holder.activity.binding.viewPager.getCurrentItem() + 1);
    }

    public NextPageCallback(LearnPagerAdapter holder) {
        this.holder = holder;
    }
}
