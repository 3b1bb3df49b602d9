/*
 * Builds the pages of a typing quiz, one per term, and grades the answers. Each page shows its
 * term's prompt, an answer field, and favourite, speak and microphone controls. The answer button
 * or the keyboard's Done action calls checkAnswer. A correct answer plays the term's sound: on the
 * last page LearnActivity.repeat follows, and on earlier pages a callback is passed with the
 * sound. A wrong answer plays the sound, marks the term and reveals the correct answer. Checked
 * answers are stored on the Term, so a page the pager rebuilds shows the last checked answer.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

import java.util.ArrayList;

public class LearnPagerAdapter extends PagerAdapter {

    final LearnActivity activity;
    /**
     * The list is held by reference, so answer and status changes land on the caller's Term
     * objects.
     */
    final ArrayList terms;
    private final LayoutInflater inflater;

    public LearnPagerAdapter(LearnActivity learnActivity, Context context, ArrayList terms) {
        this.activity = learnActivity;
        this.terms = terms;
        this.inflater = LayoutInflater.from(context);
    }

    private void checkAnswer(EditText text, Term term, View view) {
        if (!text.getText().toString().isEmpty()) {
            term.answer = text.getText().toString();
        }

        boolean isCorrect = term.isCorrectAnswer();
        if (isCorrect) {
            // A wrong answer sets answerStatus to 2 below, and this check keeps it. A term missed
            // once stays at 2 even after a later correct try; a term with no miss becomes 1.
            if (term.answerStatus != 2) {
                term.answerStatus = 1;
            }

            // When the current page is the last index (4 for 5 terms), the sound plays with no
            // callback and repeat runs here. Otherwise a callback is passed with the sound.
            if (this.activity.binding.viewPager.getCurrentItem() == getTermCount() - 1) {
                // A non-negative soundId plays the recorded sound with that id. A negative one
                // falls back to speaking the term's text through the activity's TTS engine.
                if (term.soundId >= 0) {
                    TtsHelper.getInstance().playSound(this.activity, String.valueOf(term.soundId), null);
                } else {
                    TtsHelper.getInstance().speak(this.activity.tts, term.text, null);
                }
                LearnActivity.repeat(this.activity, text);
            } else {
                // More terms remain: play the term's sound with a completion callback.
                if (term.soundId >= 0) {
                    TtsHelper.getInstance().playSound(this.activity, String.valueOf(term.soundId), new NextPageCallback(this));
                } else {
                    TtsHelper.getInstance().speak(this.activity.tts, term.text, new NextPageUiCallback(this));
                }
            }
        } else {
            // Wrong answer: play the term's sound.
            if (term.soundId >= 0) {
                TtsHelper.getInstance().playSound(this.activity, String.valueOf(term.soundId), null);
            } else {
                TtsHelper.getInstance().speak(this.activity.tts, term.text, null);
            }

            // Update the UI to show the correct answer.
            term.answerStatus = 2;
            view.findViewById(R.id.tv_correct_answer_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_copy_answer).setVisibility(View.VISIBLE);

            TextView correctAnswerView = (TextView) view.findViewById(R.id.tv_correct_answer);
            correctAnswerView.setVisibility(View.VISIBLE);
            correctAnswerView.setText(term.getAnswer());

            ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
            // Posting the scroll lets the newly visible views be laid out first, so the scroll
            // reaches the revealed answer.
            scrollView.post(new ScrollToBottomRunnable(scrollView));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.terms.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Term term = (Term) this.terms.get(position);
        View root = this.inflater.inflate(R.layout.learn_pager_item, viewGroup, false);

        TextView translationView = (TextView) root.findViewById(R.id.tv_translation);
        // questionType 1 prompts with the translation; any other value prompts with the term's
        // text.
        if (term.questionType == 1) {
            translationView.setText(term.getTranslation());
        } else {
            translationView.setText(term.getText());
        }

        final EditText text = (EditText) root.findViewById(R.id.edt_answer);
        final TextView actionView = (TextView) root.findViewById(R.id.tv_action);
        View micView = root.findViewById(R.id.imvMic);
        CheckBox favoriteBox = (CheckBox) root.findViewById(R.id.cb_favorite_2);

        // Only the page at index 0 schedules the keyboard, 100 ms after the page is built.
        if (position == 0) {
            text.postDelayed(new ShowKeyboardRunnable(this, text), 100L);
        }

        micView.setOnClickListener(new QuestionClickListener(this, text, actionView, term));

        favoriteBox.setChecked(term.isFavorited());
        favoriteBox.setOnCheckedChangeListener(new FavoriteCheckListener(this, term));
        root.findViewById(R.id.imv_speak_2).setOnClickListener(new SoundClickListener(this, term));
        // The lambda captures this page's field, term and root, so a tap grades the page the
        // button is on, not whichever page is current.
        actionView.setOnClickListener(view -> checkAnswer(text, term, root));

        String answer = term.answer;
        // The stored answer is restored with the cursor at its end. The text watcher is added
        // after this, so restoring the text does not change the button label.
        if (answer != null) {
            text.setText(answer);
            text.setSelection(text.getText().length());
        }

        text.addTextChangedListener(new AnswerButtonTextWatcher(this, actionView));
        text.setOnEditorActionListener(new LearnAnswerActionListener(this, text, term, root));

        viewGroup.addView(root);
        return root;
    }

    public int getTermCount() {
        return this.terms.size();
    }

    public boolean handleEditorAction(EditText text, Term term, View view, TextView actionView, int actionId, KeyEvent event) {
        // Returning true consumes every action, including ones that are not graded.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            checkAnswer(text, term, view);
        }
        return true;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
