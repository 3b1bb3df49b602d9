/*
 * A single field-free object reached through INSTANCE; since it keeps no state, attaching it to
 * many Tasks at once needs no extra care.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Failure listener that only posts "sync_failed" to the default EventBus and ignores the
 * exception.
 */
public final class SubTopicProgressPushErrorListener implements OnFailureListener {
    public static final SubTopicProgressPushErrorListener INSTANCE = new SubTopicProgressPushErrorListener();

    private SubTopicProgressPushErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // The posted String is the same one every sibling listener uses, so a subscriber reacts to
        // any sync failure in one place.
        EventBus.getDefault().post("sync_failed");
    }
}
