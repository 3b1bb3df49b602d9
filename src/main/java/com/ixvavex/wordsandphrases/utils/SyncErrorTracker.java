package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Any failure becomes the same "sync_failed" EventBus event; the exception is not used.
 */
public final class SyncErrorTracker implements OnFailureListener {
    public static final SyncErrorTracker INSTANCE = new SyncErrorTracker();

    private SyncErrorTracker() {}

    @Override
    public final void onFailure(Exception e) {
        EventBus.getDefault().post("sync_failed");
    }
}
