/*
 * Holds the views of one result row; the answer line is shown only when the owning adapter lists
 * incorrect terms, and this is decided once when the holder is created.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class TestResultViewHolder extends RecyclerView.ViewHolder {

    TextView termText;
    ImageView speakIcon;
    TextView defineText;

    TextView yourAnswerText;
    CheckBox favoriteBox;

    public TestResultViewHolder(TestResultAdapter adapter, View view) {
        super(view);
        termText = view.findViewById(R.id.tv_term);
        defineText = view.findViewById(R.id.tv_define);
        yourAnswerText = view.findViewById(R.id.tv_your_answer);
        favoriteBox = view.findViewById(R.id.cb_favorite);
        speakIcon = view.findViewById(R.id.imv_speak);

        // isCorrectList is final, so a holder never needs to change this visibility when it is
        // rebound.
        if (!adapter.isCorrectList) {
            yourAnswerText.setVisibility(View.VISIBLE);
        } else {
            yourAnswerText.setVisibility(View.GONE);
        }
    }
}
