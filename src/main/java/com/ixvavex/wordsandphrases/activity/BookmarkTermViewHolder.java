/*
 * Holds the four child views of one term_item row in the bookmarks list. They are looked up once
 * when the row is inflated, so each rebind can reuse them without searching again. The adapter
 * argument is neither stored nor used.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class BookmarkTermViewHolder extends RecyclerView.ViewHolder
{

    public BookmarkTermViewHolder(BookmarksAdapter bookmarksadapter, View view)
    {
        super(view);
        englishText = (TextView)view.findViewById(R.id.tv_english);
        translationText = (TextView)view.findViewById(R.id.tv_translation);
        favoriteCheckBox = (CheckBox)view.findViewById(R.id.cb_favorite);
        speakButton = (ImageView)view.findViewById(R.id.imv_speak);
    }

    /**
     * These fields are package-private so that BookmarksAdapter can write to them directly when it
     * binds a row.
     */
    TextView englishText;
    CheckBox favoriteCheckBox;
    ImageView speakButton;
    TextView translationText;
}
