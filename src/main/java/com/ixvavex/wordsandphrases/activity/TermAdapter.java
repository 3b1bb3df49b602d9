/*
 * RecyclerView adapter for MainActivity's term list. Each row shows the English text, the
 * translation and a favorite box. Listeners for favoriting, speaking and long-press are built on
 * every bind for that row's term. The list passed in is stored by reference, so clearTerms also
 * empties the caller's list.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import app.shared.common.util.LayoutUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import java.util.List;

public class TermAdapter extends RecyclerView.Adapter {
    final MainActivity activity;
    private List terms;

    public TermAdapter(MainActivity mainActivity, List list) {
        activity = mainActivity;
        terms = list;
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TermViewHolder holder = (TermViewHolder) viewHolder;
        Term dataItem = (Term) terms.get(i);
        holder.translationText.setText(dataItem.getTranslation());
        holder.englishText.setText(dataItem.getText());
        holder.favoriteBox.setChecked(dataItem.isFavorited());
        // New listeners are attached on every bind because a recycled holder still carries the
        // listeners of the term it showed before.
        holder.favoriteBox.setOnCheckedChangeListener(new PhraseFavoriteListener(this, dataItem));
        holder.speakButton.setOnClickListener(new PhraseSpeakListener(this, dataItem));
        holder.itemView.setOnLongClickListener(new PhraseLongClickListener(this, dataItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TermViewHolder(LayoutUtils.inflate(viewGroup, R.layout.term_item, viewGroup, false));
    }

    public void clearTerms() {
        terms.clear();
        // After the clear, getItemCount returns 0 and the full refresh removes every row.
        notifyDataSetChanged();
    }

    /**
     * Swaps the reference only. Unlike clearTerms, this does not call notifyDataSetChanged().
     */
    public void setTerms(List list) {
        terms = list;
    }
}
