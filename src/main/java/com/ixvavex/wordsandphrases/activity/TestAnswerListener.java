package com.ixvavex.wordsandphrases.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * Wires the answer box of one test page: a "done" action with text, or a tap on the page's next
 * button, stores the answer on the term and moves the test forward.
 */
public final class TestAnswerListener implements TextView.OnEditorActionListener, View.OnClickListener {

  public final TestPagerAdapter adapter;
  public final EditText input;
  public final Term term;

  public TestAnswerListener(TestPagerAdapter adapter, EditText input, Term term) {
    this.adapter = adapter;
    this.input = input;
    this.term = term;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    TestPagerAdapter adapter = this.adapter;
    EditText input = this.input;
    Term term = this.term;

    if (actionId == EditorInfo.IME_ACTION_DONE && !input.getText().toString().isEmpty()) {
      term.answer = input.getText().toString();
      next();
    }

    return true;
  }

  /**
   * The next button also takes an empty answer ("I don't know"), which then counts as wrong.
   */
  @Override
  public final void onClick(View view) {
    term.answer = input.getText().toString();
    next();
  }

  private void next() {
    // On the last page (term count minus one) the result screen opens instead of turning the
    // page.
    if (adapter.activity.binding.viewPager.getCurrentItem() == adapter.getTermCount() - 1) {
      TestActivity.openResult(adapter.activity);
    } else {
      adapter.activity.binding.viewPager.setCurrentItem(adapter.activity.binding.viewPager.getCurrentItem() + 1);
    }
  }
}
