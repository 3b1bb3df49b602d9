package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.SyncListener;

/**
 * Sync callback that makes no assumption about its calling thread. The counter update is always
 * posted to the UI thread.
 */
public final class UiTaskRunner implements SyncListener {
    public final LearnPagerAdapter host;

    public UiTaskRunner(LearnPagerAdapter learnPagerAdapter) {
        this.host = learnPagerAdapter;
    }

    @Override // com.ixvavex.wordsandphrases.utils.SyncListener
    public final void onComplete() {
        LearnPagerAdapter learnPagerAdapter = this.host;
        learnPagerAdapter.activity.runOnUiThread(new CounterIncrementRunnable(learnPagerAdapter));
    }
}
