/*
 * Handles a tap on a topic row. It records the row's position on the fragment, then opens
 * SubTopicActivity, or TermsListActivity for topics without sub topics, passing the Topic as the
 * EXTRA_TOPIC extra.
 */
package app.topic.icon;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvavex.wordsandphrases.activity.SubTopicActivity;
import com.ixvavex.wordsandphrases.activity.TermsListActivity;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.utils.AdManager;

public final class TopicClickListener implements View.OnClickListener {
    
    public final TopicAdapter adapter;
    public final int position;
    public final Topic topic;
    
    public TopicClickListener(TopicAdapter adapter, int position, Topic topic) {
        this.adapter = adapter;
        this.position = position;
        this.topic = topic;
    }
    
    @Override
    public void onClick(View view) {
        adapter.owner.selectedPosition = position;
        // Topics with sub topics open the sub topic list, others open their word list directly
        if (topic.isHasSubTopic()) {
            Context context = adapter.owner.getContext();
            Intent intent = new Intent(context, SubTopicActivity.class);
            intent.putExtra("EXTRA_TOPIC", topic);
            context.startActivity(intent);
        } else {
            TopicFragment fragment = adapter.owner;
            Context context = fragment.getContext();
            Intent intent = new Intent(context, TermsListActivity.class);
            intent.putExtra("EXTRA_TOPIC", topic);
            intent.putExtra("EXTRA_SUB_TOPIC_ID", 0);
            // Only this branch starts for a result, and it does so through the fragment, so
            // request code 102 comes back to the fragment. Sub topic id 0 goes with it, and an ad
            // is requested after the launch.
            fragment.startActivityForResult(intent, 102);
            AdManager.getInstance().showAd(adapter.owner.getActivity());
        }
    }
}
