/*
 * Routes a click on a view to the topic detail screen's onBackPressed, so that view acts like the
 * system back key.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

public final class TopicDetailBackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    public final TopicDetailActivity activity;

    public TopicDetailBackClickListener(TopicDetailActivity topicdetailactivity)
    {
        activity = topicdetailactivity;
    }
}
