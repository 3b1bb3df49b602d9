/*
 * Shows bookmarked terms in a RecyclerView, one term_item row per list entry. Each bind writes the
 * term's texts and favorite state into a recycled row. It then attaches new listeners for the
 * favorite toggle, sound playback and the long-press copy/share menu, and each listener holds this
 * adapter and that term. Those listeners reach the Context, the text-to-speech engine and the menu
 * inflater through the activity field.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import java.util.List;

public class BookmarksAdapter extends RecyclerView.Adapter
{
    final BookmarksActivity activity;
    /**
     * The adapter keeps this reference instead of a copy, and each element is cast to Term when it
     * is bound.
     */
    private final List terms;

    public BookmarksAdapter(BookmarksActivity activity, List terms)
    {
        this.activity = activity;
        this.terms = terms;
    }

    @Override
    public int getItemCount()
    {
        return terms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder tholder, int position)
    {
        BookmarkTermViewHolder holder = (BookmarkTermViewHolder)tholder;
        final Term term = (Term)terms.get(position);
        holder.translationText.setText(term.getTranslation());
        holder.englishText.setText(term.getText());
        // Detach the recycled holder's listener so setChecked does not update the previous term
        holder.favoriteCheckBox.setOnCheckedChangeListener(null);
        holder.favoriteCheckBox.setChecked(term.isFavorited());
        // New listeners are built on every bind, so each one captures the term that is now at this
        // position rather than one from an earlier use of the row.
        holder.favoriteCheckBox.setOnCheckedChangeListener(new BookmarkFavoriteListener(this, term));
        holder.speakButton.setOnClickListener(new BookmarkSoundClickListener(this, term));
        holder.itemView.setOnLongClickListener(new BookmarksLongClickListener(this, term));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.term_item, parent, false);
        return new BookmarkTermViewHolder(this, v);
    }
}
