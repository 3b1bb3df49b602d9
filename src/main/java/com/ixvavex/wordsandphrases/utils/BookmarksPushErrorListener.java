/*
 * Shared through INSTANCE, and the private constructor keeps it the only object of its class; it
 * holds no state between calls.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Failure listener posting "sync_failed" on the default EventBus; the exception is not examined.
 */
public final class BookmarksPushErrorListener implements OnFailureListener {
    public static final BookmarksPushErrorListener INSTANCE = new BookmarksPushErrorListener();

    private BookmarksPushErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // Delivered to every default-bus subscriber that takes a String, in the same form as the
        // other sync failure listeners post.
        EventBus.getDefault().post("sync_failed");
    }
}
