/*
 * A CompletionListener that hands the page move to a NextPageRunnable on the activity's UI thread.
 * This lets it be given to work that completes on a background thread.
 */
package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.CompletionListener;

/**
 * Completion callback that makes no assumption about its calling thread. The page move is always
 * posted to the UI thread.
 */
public final class NextPageUiCallback implements CompletionListener {
    public final LearnPagerAdapter host;

    public NextPageUiCallback(LearnPagerAdapter learnPagerAdapter) {
        this.host = learnPagerAdapter;
    }

    @Override // com.ixvavex.wordsandphrases.utils.CompletionListener
    public final void onComplete() {
        LearnPagerAdapter learnPagerAdapter = this.host;
        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise. The runnable's own check covers an activity that closed in between.
        learnPagerAdapter.activity.runOnUiThread(new NextPageRunnable(learnPagerAdapter));
    }
}
