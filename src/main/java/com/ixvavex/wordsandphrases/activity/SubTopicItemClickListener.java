/*
 * Opens the term list for one tapped sub-topic. It records the tapped row in the activity, fills
 * in a missing sub-topic translation from the parent topic and marks the sub-topic on the topic.
 * It then starts TermsListActivity with the topic and the sub-topic id as extras, and asks
 * AdManager to show an ad.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.view.View;

import com.ixvavex.wordsandphrases.model.SubTopic;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.utils.AdManager;

public final class SubTopicItemClickListener implements View.OnClickListener {

    public final SubTopicAdapter adapter;
    public final int position;
    public final SubTopic subTopic;

    public SubTopicItemClickListener(SubTopicAdapter subTopicAdapter, int position, SubTopic subTopic) {
        this.adapter = subTopicAdapter;
        this.position = position;
        this.subTopic = subTopic;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubTopicAdapter subTopicAdapter = this.adapter;
        int position = this.position;
        SubTopic subTopic = this.subTopic;
        subTopicAdapter.activity.selectedPosition = position;
        // A null translation takes the parent topic's translation; a non-null one is kept.
        if (subTopic.translation == null) {
            subTopic.translation = subTopicAdapter.activity.topic.getTranslation();
        }
        // setSubTopic runs before the topic is added to the intent and the activity is started, so
        // the extra carries this choice.
        subTopicAdapter.activity.topic.setSubTopic(subTopic.id);
        SubTopicActivity subTopicActivity = subTopicAdapter.activity;
        Topic topic = subTopicActivity.topic;
        int subTopicId = subTopic.id;
        Intent intent = new Intent(subTopicActivity, TermsListActivity.class);
        intent.putExtra("EXTRA_TOPIC", topic);
        intent.putExtra("EXTRA_SUB_TOPIC_ID", subTopicId);
        subTopicActivity.startActivity(intent);
        AdManager.getInstance().showAd(subTopicAdapter.activity);
    }
}
