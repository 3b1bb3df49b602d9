/*
 * Wraps a scroll of the held ScrollView to its bottom in a Runnable, so the scroll can be queued
 * and run later rather than at once.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    public final ScrollView scrollView;

    public ScrollToBottomRunnable(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // FOCUS_DOWN scrolls to the bottom of the view.
        this.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
