/*
 * Lists a SubTopicActivity's sub-topics: each row shows a progress bar and a translation, and a
 * tap goes to SubTopicItemClickListener with the row's position and SubTopic. The list is raw, so
 * each item is cast to SubTopic when read, and getTopic gives other code the same cast lookup by
 * position.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.SubTopic;

import java.util.List;

public class SubTopicAdapter extends RecyclerView.Adapter {

    private final List topics;
    final SubTopicActivity activity;

    public SubTopicAdapter(
            final SubTopicActivity activity,
            final List topics) {
        this.activity = activity;
        this.topics = topics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.sub_topic_item, parent, false);
        return new SubTopicViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubTopicViewHolder vh = (SubTopicViewHolder) holder;
        SubTopic topic = (SubTopic) this.topics.get(position);
        // Integer percent, multiplied before dividing so it is not truncated to 0: progress 3 of
        // total 8 gives 300 / 8 = 37.
        vh.progressBar.setProgress(topic.progress * 100 / topic.total);
        // A sub-topic without its own translation shows the parent activity's topic translation.
        if (topic.translation == null) {
            vh.translationText.setText(this.activity.topic.getTranslation());
        } else {
            vh.translationText.setText(topic.translation);
        }
        // Each bind makes a new listener with the current position and topic, so a rebound row
        // gets fresh values.
        vh.itemView.setOnClickListener(new SubTopicItemClickListener(this, position, topic));
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    public SubTopic getTopic(final int position) {
        return (SubTopic) this.topics.get(position);
    }
}
