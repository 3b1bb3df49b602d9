/*
 * Backs the flashcard RecyclerView with its own list of the given terms. Each bind fills a
 * flip-view card with the term's text and translation. Which string goes where depends on the
 * activity's front language and on the side the recycled card currently shows. Each bind also
 * attaches favourite, speak and flip listeners tied to that term. The activity's englishOnly flag
 * hides the flip icons when rows are created and leaves the card with no flip click listener.
 * setTerms and shuffle replace or reorder that list and redraw every row.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlashcardAdapter extends RecyclerView.Adapter {
    final FlashcardslActivity activity;
    /**
     * AdvanceFlashcardRunnable reads this list to find the next card's sound. Its order after
     * shuffle is the order the cards appear in.
     */
    List terms;

    public FlashcardAdapter(FlashcardslActivity activity, List terms) {
        this.activity = activity;
        // Because the adapter fills a new ArrayList, later changes to the caller's list do not
        // reach it, and shuffle reorders only this adapter's list.
        ArrayList arrayList = new ArrayList();
        this.terms = arrayList;
        arrayList.addAll(terms);
    }

    @Override
    public int getItemCount() {
        return this.terms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FlashcardViewHolder holder = (FlashcardViewHolder) viewHolder;
        Term term = (Term) this.terms.get(position);
        EasyFlipView flipView = (EasyFlipView) holder.itemView;

        // Which string goes to text and which to translation depends on frontLanguage and on isFrontSide()
        // or isBackSide() of the recycled flip view.
        if (activity.frontLanguage == R.id.rad_english) {
            // With English in front, a card showing its front side gets the text in text and the
            // translation in translation. A card left on its back side gets the two swapped.
            if (flipView.isFrontSide()) {
                holder.translation.setText(term.getTranslation());
                holder.text.setText(term.getText());
            } else {
                holder.translation.setText(term.getText());
                holder.text.setText(term.getTranslation());
            }
        } else if (flipView.isBackSide()) {
            holder.translation.setText(term.getTranslation());
            holder.text.setText(term.getText());
        } else {
            holder.translation.setText(term.getText());
            holder.text.setText(term.getTranslation());
        }

        if (!activity.englishOnly) {
            holder.itemView.setOnClickListener(new FlipCardClickListener(this));
        }

        // Both faces show the same favourite state from the term. The listeners of the term bound
        // before are removed first, so setChecked does not write to that term.
        holder.favoriteBox.setOnCheckedChangeListener(null);
        holder.favoriteBox2.setOnCheckedChangeListener(null);
        holder.favoriteBox.setChecked(term.isFavorited());
        holder.favoriteBox2.setChecked(term.isFavorited());
        // Both listeners update the Term and the store.
        holder.favoriteBox.setOnCheckedChangeListener(new FavoriteCheckedListener(this, term));
        holder.favoriteBox2.setOnCheckedChangeListener(new FavoriteToggleListener(this, term));
        holder.speakButton.setOnClickListener(new FlashcardSpeakClickListener(this, term));
        holder.speakButton2.setOnClickListener(new TermSpeakButtonListener(this, term));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flashcard_item, viewGroup, false);
        FlashcardViewHolder holder = new FlashcardViewHolder(this, root);
        if (activity.englishOnly) {
            holder.flipFront.setVisibility(View.GONE);
            holder.flipBack.setVisibility(View.GONE);
        }
        return holder;
    }

    public void setTerms(List list) {
        ArrayList arrayList = new ArrayList();
        this.terms = arrayList;
        arrayList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void shuffle() {
        Collections.shuffle(this.terms);
        this.notifyDataSetChanged();
    }
}
