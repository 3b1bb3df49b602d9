/*
 * A single stateless OnFailureListener that can be attached to any number of Tasks at once.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Any failure becomes the same "sync_failed" EventBus event; the exception is not used.
 */
public final class BookmarksPullErrorListener implements OnFailureListener {
    public static final BookmarksPullErrorListener INSTANCE = new BookmarksPullErrorListener();

    private BookmarksPullErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        // Subscribers registered for String events receive this. Every listener of this kind posts
        // the same text, so a subscriber cannot tell which task failed.
        EventBus.getDefault().post("sync_failed");
    }
}
