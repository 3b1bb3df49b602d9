/*
 * Exposes one shared, field-free OnFailureListener through INSTANCE; the private constructor stops
 * other code from creating more.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the "sync_failed" event on the default EventBus; the exception is not inspected.
 */
public final class SubTopicProgressPullErrorListener implements OnFailureListener {
    public static final SubTopicProgressPullErrorListener INSTANCE = new SubTopicProgressPullErrorListener();

    private SubTopicProgressPullErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // String subscribers of the default bus receive it; the text matches the other sync
        // listeners, so the cause is not distinguishable.
        EventBus.getDefault().post("sync_failed");
    }
}
