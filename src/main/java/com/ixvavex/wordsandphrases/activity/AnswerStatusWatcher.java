package com.ixvavex.wordsandphrases.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/* package */ class AnswerStatusWatcher implements TextWatcher {

  final TextView statusView;

  AnswerStatusWatcher(TestPagerAdapter adapter, TextView statusView) {
    this.statusView = statusView;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Only the length counts, so whitespace alone already reads as "Done".
    if (text.length() == 0) {
      statusView.setText("I don't know");
    } else {
      statusView.setText("Done");
    }
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {}
}
