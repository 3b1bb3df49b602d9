/*
 * Supplies one page per test term to a ViewPager, inflating a question page with a prompt, an
 * answer box, an action text, a mic icon and a favorite box. Each page's view is also its key
 * object, so isViewFromObject compares identity and destroyItem removes that same view. Answer
 * submission, mic input, answer-status updates and favorites are delegated to listener classes
 * that reach back through this adapter and its activity.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;

import java.util.ArrayList;

public class TestPagerAdapter extends PagerAdapter {

    /**
     * Pages index this list by position, and getCount and getTermCount both return its size.
     */
    final ArrayList terms;
    final TestActivity activity;

    private final LayoutInflater inflater;

    public TestPagerAdapter(TestActivity activity, Context context, ArrayList terms) {
        this.activity = activity;
        this.terms = terms;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return terms.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Term term = (Term) terms.get(position);
        View contentView = inflater.inflate(R.layout.test_pager_item, container, false);
        TextView tvTranslation = contentView.findViewById(R.id.tv_translation);
        // Type 1 prompts with the translation; any other type prompts with the term text.
        if (term.questionType == 1) {
            tvTranslation.setText(term.getTranslation());
        } else {
            tvTranslation.setText(term.getText());
        }

        EditText edtAnswer = contentView.findViewById(R.id.edt_answer);
        TextView tvAction = contentView.findViewById(R.id.tv_action);
        View imvMic = contentView.findViewById(R.id.imvMic);
        CheckBox cbFavorite = contentView.findViewById(R.id.cb_favorite_2);

        tvAction.setOnClickListener(new TestAnswerListener(this, edtAnswer, term));
        imvMic.setOnClickListener(new TestQuestionClickListener(this, edtAnswer, term));

        // The checked state is set on a freshly inflated box before any listener is attached, so
        // restoring it does not write to the database.
        cbFavorite.setChecked(term.isFavorited());
        cbFavorite.setOnCheckedChangeListener(new TestPagerFavoriteListener(this, term));

        if (term.answer != null) {
            // Restores an answer already typed for this term and moves the cursor to its end.
            edtAnswer.setText(term.answer);
            edtAnswer.setSelection(edtAnswer.getText().length());
        }

        edtAnswer.addTextChangedListener(new AnswerStatusWatcher(this, tvAction));
        // The same listener class handles both the keyboard's editor action and taps on the action
        // text.
        edtAnswer.setOnEditorActionListener(new TestAnswerListener(this, edtAnswer, term));

        container.addView(contentView);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getTermCount() {
        return terms.size();
    }
}
