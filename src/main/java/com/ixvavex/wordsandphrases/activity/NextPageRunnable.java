/*
 * When run, advances the learn activity's pager by one page, unless the activity is finishing or
 * destroyed. NextPageUiCallback posts it to the UI thread.
 */
package com.ixvavex.wordsandphrases.activity;

public final class NextPageRunnable implements Runnable {

    public final LearnPagerAdapter holder;

    @Override
    public final void run() {
        LearnPagerAdapter pagerAdapter = this.holder;
        // This may run after the activity has gone, so the page move is skipped once it is
        // finishing or destroyed.
        if (!pagerAdapter.activity.isFinishing() && !pagerAdapter.activity.isDestroyed()) {
            // The current item is read when the runnable runs, not when it was posted, for example
            // page 2 goes to page 3.
            pagerAdapter.activity.binding.viewPager.setCurrentItem(pagerAdapter.activity.binding.viewPager.getCurrentItem() + 1);
        }
    }

    public NextPageRunnable(LearnPagerAdapter learnPagerAdapter) {
        this.holder = learnPagerAdapter;
    }
}
