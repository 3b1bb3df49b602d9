package com.ixvavex.wordsandphrases.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class AnswerButtonTextWatcher implements TextWatcher {
    final TextView button;

    AnswerButtonTextWatcher(LearnPagerAdapter learnPagerAdapter, TextView textView) {
        this.button = textView;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every edit, so clearing the field switches the label back.
        if (charSequence.length() == 0) {
            this.button.setText("I don't know");
        } else {
            this.button.setText("Done");
        }
    }
}
