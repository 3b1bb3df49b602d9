/*
 * Restarts SyncService when the failed-sync bar is tapped.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.view.View;

import com.ixvavex.wordsandphrases.services.SyncService;

/**
 * A tap on the failed sync bar starts the sync again from its first step.
 */
public final class SyncRestartClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SyncRestartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SyncService.class);
        // Stopping first means a service that is still running is brought down. The start that
        // follows then begins it anew instead of only delivering another start command.
        activity.stopService(intent);
        activity.startService(intent);
    }
}
