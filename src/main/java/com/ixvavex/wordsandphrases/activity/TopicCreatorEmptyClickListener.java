/*
 * Stateless click listener that does nothing, shared through the single INSTANCE.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

public final class TopicCreatorEmptyClickListener
    implements android.view.View.OnClickListener
{

    public static final TopicCreatorEmptyClickListener INSTANCE = new TopicCreatorEmptyClickListener();

    // Consumes the click without any action
    @Override
    public final void onClick(View view)
    {
    }

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private TopicCreatorEmptyClickListener()
    {
    }
}
