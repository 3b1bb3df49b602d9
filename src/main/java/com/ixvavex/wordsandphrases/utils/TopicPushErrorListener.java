/*
 * Shared failure listener for topic uploads: it posts the string event sync_failed on the default
 * EventBus and drops the exception.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

public final class TopicPushErrorListener implements OnFailureListener {
    public static final TopicPushErrorListener INSTANCE = new TopicPushErrorListener();

    private TopicPushErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        EventBus.getDefault().post("sync_failed");
    }
}
