/*
 * Looks up the views of one flashcard_item row once, when the row is created, so binding can reach
 * them without repeated lookups. The card has two faces, each with its own favourite box and speak
 * button, which the adapter keeps in step. flipFront and flipBack are the flip icons that are
 * hidden in English-only mode.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class FlashcardViewHolder extends RecyclerView.ViewHolder {
    TextView text;
    TextView translation;
    CheckBox favoriteBox;
    ImageView speakButton;
    CheckBox favoriteBox2;
    ImageView speakButton2;
    ImageView flipFront;
    ImageView flipBack;

    public FlashcardViewHolder(FlashcardAdapter adapter, View view) {
        super(view);
        this.text = (TextView) view.findViewById(R.id.tv_text);
        this.translation = (TextView) view.findViewById(R.id.tv_translation);
        this.favoriteBox = (CheckBox) view.findViewById(R.id.cb_favorite);
        this.speakButton = (ImageView) view.findViewById(R.id.imv_speak);
        this.favoriteBox2 = (CheckBox) view.findViewById(R.id.cb_favorite_2);
        this.speakButton2 = (ImageView) view.findViewById(R.id.imv_speak_2);
        this.flipFront = (ImageView) view.findViewById(R.id.flipCardFront);
        this.flipBack = (ImageView) view.findViewById(R.id.flipCardBack);
    }
}
