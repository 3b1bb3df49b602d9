/*
 * Holds the flashcards, learn and test text views of one mode row in a TermListAdapter list; it
 * only looks up the three views, and no click handling is set here.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class ModeViewHolder extends RecyclerView.ViewHolder {
    TextView flashcardsView;
    TextView learnView;
    TextView testView;

    public ModeViewHolder(
            final TermListAdapter adapter,
            View itemView) {
        super(itemView);
        this.flashcardsView = (TextView) itemView.findViewById(R.id.tv_flashcards);
        this.learnView = (TextView) itemView.findViewById(R.id.tv_learn);
        this.testView = (TextView) itemView.findViewById(R.id.tv_test);
    }
}
