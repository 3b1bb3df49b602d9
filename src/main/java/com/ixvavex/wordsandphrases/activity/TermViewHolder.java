/*
 * Holds the four views of a term_item row, found by id once per holder, so TermAdapter's
 * onBindViewHolder can set texts, the favorite state and listeners without looking them up again.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvavex.english.speaking.R;

public class TermViewHolder extends RecyclerView.ViewHolder {

    TextView englishText;
    CheckBox favoriteBox;
    ImageView speakButton;
    TextView translationText;

    public TermViewHolder(View view) {
        super(view);
        englishText = view.findViewById(R.id.tv_english);
        translationText = view.findViewById(R.id.tv_translation);
        favoriteBox = view.findViewById(R.id.cb_favorite);
        speakButton = view.findViewById(R.id.imv_speak);
    }
}
