/*
 * Stateless, so the single INSTANCE can serve any number of Tasks; the private constructor
 * prevents further objects.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * On failure, posts "sync_failed" to the default EventBus without reading the exception.
 */
public final class PullErrorListener implements OnFailureListener {
    public static final PullErrorListener INSTANCE = new PullErrorListener();

    private PullErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // Subscribers see only the fixed String, identical to the other failure listeners, so the
        // error's type and message go nowhere.
        EventBus.getDefault().post("sync_failed");
    }
}
