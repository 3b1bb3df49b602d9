/*
 * Exists as one stateless object, INSTANCE, which the private constructor keeps unique and which
 * any number of Tasks can share.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the "sync_failed" event on the default EventBus whenever a task fails; the exception is
 * ignored.
 */
public final class TopicProgressPushErrorListener implements OnFailureListener {
    public static final TopicProgressPushErrorListener INSTANCE = new TopicProgressPushErrorListener();

    private TopicProgressPushErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // Subscribers that accept a String are called with this fixed text; the failure's details
        // are dropped before they can be posted.
        EventBus.getDefault().post("sync_failed");
    }
}
