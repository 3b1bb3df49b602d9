/*
 * Handles the result of a Play services Task for the authentication screen. On success it restarts
 * SyncService and closes the screen. On failure it shows a long toast asking the user to check the
 * connection.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixvavex.wordsandphrases.services.SyncService;

public final class AuthSyncCompleteListener
    implements OnCompleteListener
{

    @Override
    public final void onComplete(Task task)
    {
        AuthenticationActivity authenticationActivity = activity;
        // The task can finish after the screen has gone away, so the result is dropped once the
        // screen is finishing or destroyed.
        if(!authenticationActivity.isFinishing() && !authenticationActivity.isDestroyed())
        {
            if(task.isSuccessful())
            {
                Intent intent = new Intent(authenticationActivity, SyncService.class);
                // The stop comes first, so a sync service that is already running is asked to stop
                // before the new start request.
                authenticationActivity.stopService(intent);
                authenticationActivity.startService(intent);
                authenticationActivity.finish();
            } else
            {
                // The literal 1 is Toast.LENGTH_LONG.
                Toast.makeText(authenticationActivity, "Please check your internet connection and try again", 1).show();
            }
        }
    }

    public final AuthenticationActivity activity;

    public AuthSyncCompleteListener(AuthenticationActivity authenticationactivity)
    {
        activity = authenticationactivity;
    }
}
