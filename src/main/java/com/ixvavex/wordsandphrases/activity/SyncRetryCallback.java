package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.SyncListener;

public final class SyncRetryCallback
    implements SyncListener
{

    @Override
    public final void onRetry()
    {
        // The retry reaches the activity through the AdvanceFlashcardRunnable's activity field.
        holder.activity.retry();
    }

    public final AdvanceFlashcardRunnable holder;

    public SyncRetryCallback(AdvanceFlashcardRunnable advanceflashcardrunnable)
    {
        holder = advanceflashcardrunnable;
    }
}
