/*
 * Holds the name text and flag image of one language_select_item row, found once at creation so
 * LanguageAdapter can fill them on each bind.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class LanguageViewHolder extends RecyclerView.ViewHolder {
    TextView languageName;
    ImageView flagImage;

    public LanguageViewHolder(LanguageAdapter adapter, View view) {
        super(view);
        this.languageName = (TextView) view.findViewById(R.id.tv_language_name);
        this.flagImage = (ImageView) view.findViewById(R.id.imv_flag);
    }
}
