/*
 * Looks up a topic row's translation text, progress bar and icon views once, at creation, so
 * binding can reuse them. The language check runs for each holder and reads the owner fragment's
 * language, which must be non-null. INVISIBLE, unlike GONE, keeps the bar's space in the row.
 */
package app.topic.icon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixvavex.english.speaking.R;

public class TopicViewHolder extends RecyclerView.ViewHolder {
    
    TextView translationText;
    NumberProgressBar progressBar;
    ImageView iconView;
    
    public TopicViewHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        translationText = view.findViewById(R.id.tv_translation);
        progressBar = view.findViewById(R.id.test_progress);
        iconView = view.findViewById(R.id.imv_icon);
        
        // Progress is not shown for the English language
        if (topicAdapter.owner.language.equals("en"))
            progressBar.setVisibility(View.INVISIBLE);
    }
}
