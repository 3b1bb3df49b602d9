/*
 * Holds a sub-topic row's translation text and test progress bar, both found by id in the row
 * view. It hides the bar when the activity's language is English.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixvavex.english.speaking.R;

public class SubTopicViewHolder extends RecyclerView.ViewHolder {
    TextView translationText;
    NumberProgressBar progressBar;

    public SubTopicViewHolder(SubTopicAdapter subTopicAdapter, View view) {
        super(view);
        // The row layout must contain tv_translation and test_progress, because findViewById
        // returns null for an id it lacks.
        this.translationText = (TextView) view.findViewById(R.id.tv_translation);
        this.progressBar = (NumberProgressBar) view.findViewById(R.id.test_progress);

        // The progress bar is hidden for English, and the language is read only when the holder
        // is created.
        if (subTopicAdapter.activity.language.equals("en")) {
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
