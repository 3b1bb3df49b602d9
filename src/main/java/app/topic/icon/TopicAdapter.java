/*
 * Binds a list of Topic rows and gives each row a TopicClickListener. Each row shows its
 * translation, a percentage of progress over total, and an icon asset loaded by Picasso. addTopic,
 * removeTopic and replaceTopic change the list passed to the constructor in place and then notify
 * the RecyclerView; topics are matched by catId.
 */
package app.topic.icon;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Topic;

import java.util.List;

import app.shared.common.util.LayoutUtils;

public class TopicAdapter extends RecyclerView.Adapter {
    final TopicFragment owner;
    /**
     * Raw list of Topic, held as passed, so it must be mutable for the add, remove and set calls
     * below.
     */
    final List topics;
    public TopicAdapter(TopicFragment owner, List topics) {
        super();
        this.owner = owner;
        this.topics = topics;
    }
    
    @Override
    public int getItemCount() {
        return topics.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder absViewHolder, int pos) {
        TopicViewHolder viewHolder = (TopicViewHolder) absViewHolder;
        Topic topic = (Topic) topics.get(pos);
        viewHolder.translationText.setText(topic.getTranslation());
        // A total of 0 shows zero progress instead of dividing by zero; otherwise integer division
        // truncates, e.g. progress 3 of 8 gives 300 / 8 = 37.
        if (topic.total == 0) {
            viewHolder.progressBar.setProgress(0);
        } else {
            viewHolder.progressBar.setProgress(topic.getProgress() * 100 / topic.total);
        }
        // Topic icon names carry no extension, so .png is appended here.
        Picasso.get()
                .load(LayoutUtils.stringBuilder("file:///android_asset/topic_icons/").append(topic.getIcon()).append(".png").toString())
                .into(viewHolder.iconView, null);
        viewHolder.itemView.setOnClickListener(
                new TopicClickListener(this, pos, topic));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item =
                LayoutUtils.inflate(parent, R.layout.topic_item, parent, false);
        return new TopicViewHolder(this, item);
    }
    
    public void addTopic(Topic t) {
        topics.add(0, t);
        notifyItemInserted(0);
        // The owner's recyclerView must already be set when a topic is added.
        owner.recyclerView.scrollToPosition(0);
    }
    
    public void removeTopic(String catId) {
        // Removing inside the loop works only because it breaks right after; only the first match
        // goes, and an unknown catId does nothing.
        for (Object obj : topics) {
            Topic t = (Topic) obj;
            if (t.getCatId().equals(catId)) {
                topics.remove(t);
                notifyDataSetChanged();
                break;
            }
        }
    }
    
    public void replaceTopic(Topic t) {
        for (int i = 0; i < topics.size(); i++)
            if (((Topic) topics.get(i)).getCatId().equals(t.getCatId())) {
                topics.set(i, t);
                notifyDataSetChanged();
                break;
            }
    }
}
