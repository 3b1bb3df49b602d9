/*
 * Binds a test result list for TestResultActivity, where one instance shows correct terms and
 * another shows incorrect ones, chosen by isCorrectList. Each row shows the term and its
 * translation and colors the side the test expected. Incorrect rows also show the user's answer,
 * and every row is wired to favorite, speak and popup menu listeners that reach back through the
 * activity field.
 */
package com.ixvavex.wordsandphrases.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import java.util.List;

public class TestResultAdapter extends RecyclerView.Adapter {

    private final List terms;
    /**
     * TestResultViewHolder also reads this flag to hide the answer line on the correct list.
     */
    final boolean isCorrectList;
    final TestResultActivity activity;

    public TestResultAdapter(TestResultActivity activity, List terms, boolean isCorrectList) {
        this.activity = activity;
        this.terms = terms;
        this.isCorrectList = isCorrectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_result_item,
                parent, false);
        return new TestResultViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestResultViewHolder termHolder = (TestResultViewHolder) holder;
        Term term = (Term) terms.get(position);

        termHolder.defineText.setText(term.getTranslation());
        termHolder.termText.setText(term.getText());
        if (!isCorrectList) {
            // Null or empty answers show a dash; otherwise the whole answer is struck through, so
            // "helo" spans 0 to 4.
            if (term.answer != null && !term.answer.isEmpty()) {
                SpannableString su = new SpannableString(term.answer);
                su.setSpan(new StrikethroughSpan(), 0, term.answer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                termHolder.yourAnswerText.setText(su);
            } else {
                termHolder.yourAnswerText.setText("-");
            }
        }

        // Type 1 prompted with the translation, so the term text was the expected answer and gets
        // the correct color; other types color the translation instead.
        if (term.questionType == 1) {
            termHolder.termText.setTextColor(ContextCompat.getColor(activity, R.color.correct));
            termHolder.defineText.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        } else {
            termHolder.termText.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
            termHolder.defineText.setTextColor(ContextCompat.getColor(activity, R.color.correct));
        }

        termHolder.favoriteBox.setChecked(term.isFavorited());
        termHolder.favoriteBox.setOnCheckedChangeListener(new ResultFavoriteListener(this, term));
        termHolder.speakIcon.setOnClickListener(new ResultSpeakListener(this, term));
        // Tapping anywhere on the row opens the copy and share menu.
        termHolder.itemView.setOnClickListener(new ResultMenuListener(this, term));
    }
}
