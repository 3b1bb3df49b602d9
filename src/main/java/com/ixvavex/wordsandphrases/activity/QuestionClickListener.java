package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * Sends the typed answer, the prompt view and the term's question type to
 * LearnActivity.startSpeechRecognition on the adapter's activity.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final LearnPagerAdapter adapter;
    public final EditText input;
    public final TextView prompt;
    public final Term term;

    public QuestionClickListener(LearnPagerAdapter adapter, EditText input, TextView prompt, Term term) {
        this.adapter = adapter;
        this.input = input;
        this.prompt = prompt;
        this.term = term;
    }

    @Override
    public final void onClick(View view) {
        LearnActivity.startSpeechRecognition(this.adapter.activity, this.input, this.prompt, this.term.questionType);
    }
}
