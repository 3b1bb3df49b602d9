package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.SyncListener;

public final class SyncRetryCallback
    implements SyncListener
{

    @Override
    public final void onComplete()
    {
        // The resume reaches the activity through the AdvanceFlashcardRunnable's activity field.
        holder.activity.resumeAutoPlay();
    }

    public final AdvanceFlashcardRunnable holder;

    public SyncRetryCallback(AdvanceFlashcardRunnable advanceflashcardrunnable)
    {
        holder = advanceflashcardrunnable;
    }
}
