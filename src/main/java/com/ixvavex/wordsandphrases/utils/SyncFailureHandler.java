package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts "sync_failed" on the default EventBus for every failure; the exception is ignored.
 */
public final class SyncFailureHandler implements OnFailureListener {
    public static final SyncFailureHandler INSTANCE = new SyncFailureHandler();

    private SyncFailureHandler() {}

    @Override
    public final void onFailure(Exception e) {
        EventBus.getDefault().post("sync_failed");
    }
}
