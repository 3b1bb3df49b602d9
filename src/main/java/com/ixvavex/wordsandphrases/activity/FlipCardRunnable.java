/*
 * Flips the flashcard at the activity's current position, which it finds through the activity's
 * layout manager. If no view is laid out at that position, nothing happens.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.wajahatkarim3.easyflipview.EasyFlipView;

class FlipCardRunnable
    implements Runnable
{

    FlipCardRunnable(FlashcardslActivity flashcardslactivity)
    {
        activity = flashcardslactivity;
    }

    @Override
    public void run()
    {
        // findViewByPosition returns null for a position that is not currently laid out.
        View view = activity.layoutManager.findViewByPosition(activity.position);
        // The root view of the item must be an EasyFlipView for the cast below to succeed.
        if(view != null)
        {
            ((EasyFlipView)view).flipTheView();
        }
    }

    final FlashcardslActivity activity;
}
