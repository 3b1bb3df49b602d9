/*
 * Row holder used by PhraseAdapter. It looks up its views once, when the holder is created, so
 * binding a row does not search the view tree again.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvavex.english.speaking.R;

/**
 * Row holder that keeps the texts and the speak button from the row view.
 */
public class SpeakViewHolder extends RecyclerView.ViewHolder {
    ImageView speakButton;
    TextView englishText;
    TextView translationText;

    public SpeakViewHolder(PhraseAdapter phraseAdapter, View view) {
        super(view);
        // These ids are the same ones TermViewHolder reads from its row layout.
        englishText = view.findViewById(R.id.tv_english);
        translationText = view.findViewById(R.id.tv_translation);
        CheckBox favoriteBox = view.findViewById(R.id.cb_favorite);
        speakButton = view.findViewById(R.id.imv_speak);
    }
}
