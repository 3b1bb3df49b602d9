/*
 * Caches the English text, translation, speak icon and favorite box of one topic term row, so
 * binding does not repeat view lookups.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class TopicTermViewHolder extends RecyclerView.ViewHolder {

    TextView englishText;
    ImageView speakIcon;
    TextView translationText;
    CheckBox favoriteBox;

    public TopicTermViewHolder(TopicDetailAdapter adapter, View view) {
        super(view);
        englishText = view.findViewById(R.id.tv_english);
        translationText = view.findViewById(R.id.tv_translation);
        favoriteBox = view.findViewById(R.id.cb_favorite);
        speakIcon = view.findViewById(R.id.imv_speak);
    }
}
