/*
 * A CompletionListener that, when called, resumes auto-play on the flashcard activity it reaches
 * through the AdvanceFlashcardRunnable given at construction.
 */
package com.ixvavex.wordsandphrases.activity;

import com.ixvavex.wordsandphrases.utils.CompletionListener;

public final class AutoPlayResumeCallback
    implements CompletionListener
{

    @Override
    public final void onComplete()
    {
        // The resume reaches the activity through the AdvanceFlashcardRunnable's activity field.
        holder.activity.resumeAutoPlay();
    }

    public final AdvanceFlashcardRunnable holder;

    public AutoPlayResumeCallback(AdvanceFlashcardRunnable advanceflashcardrunnable)
    {
        holder = advanceflashcardrunnable;
    }
}
