package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * The test counterpart of QuestionClickListener. Only the input and the term's question type go to
 * TestActivity.startSpeechInput, with no prompt view.
 */
public final class TestQuestionClickListener implements View.OnClickListener {
    public final TestPagerAdapter adapter;
    public final EditText input;
    public final Term term;

    public TestQuestionClickListener(TestPagerAdapter adapter, EditText input, Term term) {
        this.adapter = adapter;
        this.input = input;
        this.term = term;
    }

    @Override
    public final void onClick(View view) {
        TestActivity.startSpeechInput(this.adapter.activity, this.input, this.term.questionType);
    }
}
