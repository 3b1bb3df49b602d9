package com.ixvavex.wordsandphrases.activity;

import android.widget.ScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    public final ScrollView scrollView;

    public ScrollToBottomRunnable(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 130 is View.FOCUS_DOWN, which scrolls to the bottom of the view.
        this.scrollView.fullScroll(130);
    }
}
