/*
 * Lists the language codes from the user_language_values array as rows, each showing the
 * language's own name and a flag loaded from the app's assets. Tapping a row highlights it,
 * records its position, shows the Next button and scrolls to the row. getSelectedLanguage then
 * returns that row's code. The selection is kept both as a position and as the tapped view, and
 * rebinding colours rows from the position.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixvavex.english.speaking.R;

import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter {
    final LanguageSelectActivity activity;
    private final Context context;
    /**
     * -1 means nothing is selected. getSelectedLanguage must not be called until a row has been
     * tapped, or its array index is out of range.
     */
    private int selectedPosition = -1;
    private final String[] languageValues;
    private View selectedView;

    public LanguageAdapter(LanguageSelectActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.languageValues = context.getResources().getStringArray(R.array.user_language_values);
    }

    @Override
    public int getItemCount() {
        return this.languageValues.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        Locale locale = new Locale(this.languageValues[position]);
        // Each language is named in its own locale rather than the device's, so every row reads in
        // the language it offers.
        String displayLanguage = locale.getDisplayLanguage(locale);
        // The flag file name is the language code plus .png, under the assets flags folder.
        String flagPath = "file:///android_asset/flags/" + this.languageValues[position] + ".png";
        Log.d("__lang", flagPath);
        Picasso.get().load(flagPath).into(holder.flagImage, null);
        holder.languageName.setText(displayLanguage);

        if (this.selectedPosition == position) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.selected_bg));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.itemView.setOnClickListener(view -> {
            if (this.selectedView != null) {
                this.selectedView.setBackgroundColor(Color.TRANSPARENT);
            }
            // The stored view may show another row by now, so the selected row is also rebound.
            if (this.selectedPosition != -1) {
                notifyItemChanged(this.selectedPosition);
            }
            holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.selected_bg));
            // The lambda captures the position from bind time, so selectedPosition holds the index
            // this row had when it was last bound.
            this.selectedPosition = position;
            this.selectedView = view;
            this.activity.binding.btnNext.setVisibility(View.VISIBLE);
            this.activity.binding.recyclerView.scrollToPosition(position);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_select_item, viewGroup, false);
        return new LanguageViewHolder(this, root);
    }

    public String getSelectedLanguage() {
        return this.languageValues[this.selectedPosition];
    }
}
