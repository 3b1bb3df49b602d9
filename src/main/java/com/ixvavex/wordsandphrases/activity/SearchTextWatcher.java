package com.ixvavex.wordsandphrases.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    SearchTextWatcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any text shows the clear button. Empty text uses INVISIBLE, which keeps its layout space.
        if (charSequence.length() > 0) {
            this.activity.binding.imvClearSearch.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.imvClearSearch.setVisibility(View.INVISIBLE);
        }

        // With under two characters, the no-result text is hidden, the adapter is cleared and no search runs;
        // e.g. "a" never searches.
        if (charSequence.length() < 2) {
            this.activity.binding.tvNoResult.setVisibility(View.GONE);
            this.activity.adapter.clearTerms();
            return;
        }

        // A trailing space schedules nothing, so "cat " waits for the next character.
        if (charSequence.charAt(charSequence.length() - 1) != ' ') {
            MainActivity.scheduleSearch(this.activity, charSequence.toString());
        }
    }
}
