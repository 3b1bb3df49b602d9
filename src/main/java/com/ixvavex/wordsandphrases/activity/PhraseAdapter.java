/*
 * Binds search-result terms to term_item rows, each showing the term's text and translation. Every
 * bind attaches a PhraseMenuClickListener to the speak button and a TermSoundClickListener to the
 * whole row, each holding this adapter and that row's term.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.common.util.LayoutUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import java.util.List;

/**
 * Adapter for the search results. It keeps the list reference it was given rather than a copy.
 */
public class PhraseAdapter extends RecyclerView.Adapter {

    final SearchActivity activity;
    /**
     * The caller still holds this list, so changes it makes show only after a notify call on this
     * adapter.
     */
    private List terms;

    public PhraseAdapter(SearchActivity searchActivity, List list) {
        this.activity = searchActivity;
        this.terms = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Counts the shared list as it is now.
        return this.terms.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SpeakViewHolder speakViewHolder = (SpeakViewHolder) viewHolder;
        // Position i maps straight to terms index i, because there is no header row.
        Term term = (Term) this.terms.get(i);
        speakViewHolder.englishText.setText(term.getText());
        speakViewHolder.translationText.setText(term.getTranslation());
        // New listeners are made on every bind, so a recycled holder always acts on its current
        // term.
        speakViewHolder.speakButton.setOnClickListener(new PhraseMenuClickListener(this, term));
        speakViewHolder.itemView.setOnClickListener(new TermSoundClickListener(this, term));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every holder is a SpeakViewHolder, which onBindViewHolder relies on when it casts
        // without checking.
        return new SpeakViewHolder(this, LayoutUtils.inflate(viewGroup, R.layout.term_item, viewGroup, false));
    }
}
