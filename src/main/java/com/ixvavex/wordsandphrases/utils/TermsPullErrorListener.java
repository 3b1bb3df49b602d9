/*
 * Private constructor plus a static INSTANCE give one shared listener with no fields, usable on
 * any Task.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts "sync_failed" on the default EventBus for any failure; the exception is discarded.
 */
public final class TermsPullErrorListener implements OnFailureListener {
    public static final TermsPullErrorListener INSTANCE = new TermsPullErrorListener();

    private TermsPullErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // Subscribers that take a String get the same text as from the other listeners; nothing
        // about the exception reaches them.
        EventBus.getDefault().post("sync_failed");
    }
}
