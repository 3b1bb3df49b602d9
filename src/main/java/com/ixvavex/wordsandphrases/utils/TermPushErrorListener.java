/*
 * Shared failure listener for term uploads: it posts the string event sync_failed on the default
 * EventBus and does not pass the exception on.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnFailureListener;

import org.greenrobot.eventbus.EventBus;

public final class TermPushErrorListener implements OnFailureListener {
    public static final TermPushErrorListener INSTANCE = new TermPushErrorListener();

    private TermPushErrorListener() {}

    @Override
    public final void onFailure(Exception e) {
        EventBus.getDefault().post("sync_failed");
    }
}
