/*
 * One reusable listener with no fields; INSTANCE is the only object, since the constructor is
 * private.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts "sync_failed" on the default EventBus for every failure; the exception is ignored.
 */
public final class ProgressPullErrorListener implements OnFailureListener {
    public static final ProgressPullErrorListener INSTANCE = new ProgressPullErrorListener();

    private ProgressPullErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // A String subscriber on the default bus gets the same event here as from the other sync
        // listeners, with no detail of the cause.
        EventBus.getDefault().post("sync_failed");
    }
}
