/*
 * Holds the views of one term row so that code in this package can fill them without searching the
 * layout again. All lookups happen once, in the constructor, which also reads the adapter's
 * activity to reduce English lists to a single line.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.ixvavex.english.speaking.R;

public class TermListViewHolder extends RecyclerView.ViewHolder {
    TextView englishView;
    TextView translationView;
    View contentView;
    CheckBox favoriteBox;
    ImageView speakIcon;

    public TermListViewHolder(
            final TermListAdapter adapter,
            View itemView) {
        super(itemView);
        this.englishView = (TextView) itemView.findViewById(R.id.tv_english);
        this.translationView = (TextView) itemView.findViewById(R.id.tv_translation);
        this.favoriteBox = (CheckBox) itemView.findViewById(R.id.cb_favorite);
        this.speakIcon = (ImageView) itemView.findViewById(R.id.imv_speak);
        ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.imv_delete);
        ImageView editIcon = (ImageView) itemView.findViewById(R.id.imv_edit);
        // The constructor dereferences adapter.activity, so the adapter must already hold its
        // activity before any holder is created. The delete and edit icons stay local to this
        // call.
        this.contentView = itemView.findViewById(R.id.viewContent);

        // English lists show a single line: the English view is hidden and the translation view
        // takes R.color.black.
        if (adapter.activity.isEnglish) {
            englishView.setVisibility(View.GONE);
            translationView.setTextColor(ContextCompat.getColor(adapter.activity, R.color.black));
        }
    }
}
