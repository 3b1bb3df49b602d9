/*
 * Runnable that moves input focus to the term edit field of an EditTermViewHolder, so focus can be
 * requested at a later point by posting it.
 */
package com.ixvavex.wordsandphrases.activity;

public final class FocusRequestRunnable implements Runnable {

    public final EditTermViewHolder screen;

    @Override
    public final void run() {
        this.screen.termEdit.requestFocus();
    }

    public FocusRequestRunnable(EditTermViewHolder editTermViewHolder) {
        this.screen = editTermViewHolder;
    }
}
