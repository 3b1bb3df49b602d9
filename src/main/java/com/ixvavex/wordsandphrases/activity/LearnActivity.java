/*
 * Runs a study session over terms passed in the intent, one term per ViewPager page. prepareTerms
 * builds the session: it merges synonyms of adjacent terms that share a translation, shuffles,
 * sets each question type from the test preferences and clears answers. repeat starts a new round
 * over only the terms not marked with status 1, or shows a completion dialog when none remain.
 * Speech input goes to the system recognizer, and its top result is written back into the page's
 * answer field. Text-to-speech is set up for US English and shut down on destroy.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.shared.common.util.LayoutUtils;
import common.core.base.util.AppUtils;
import app.database.WordsDatabase;
import app.binding.TestBinding;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.AdManager;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

public class LearnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Answer field of the page that last started speech input; onActivityResult writes the
     * recognized text into it.
     */
    private EditText answerInput;
    /**
     * Value of PREF_TEST_DEFINE_ENABLE when the session was last built; onStart compares it with
     * the stored value to decide on a rebuild.
     */
    private boolean defineTestEnabled;
    TestBinding binding;
    private long subTopicId;
    /**
     * Value of PREF_TEST_TERM_ENABLE when the session was last built, compared the same way in
     * onStart.
     */
    private boolean termTestEnabled;
    private String topicId;
    WordsDatabase dbHelper;
    /**
     * Mic button clicked again after recognition fills answerInput; null until speech input has
     * been started once.
     */
    private View micButton;
    private Random random;
    /**
     * Adapter of the current pager session, replaced by every prepareTerms or repeat call.
     */
    LearnPagerAdapter session;
    /**
     * onInit sets this back to null when the engine fails or lacks US English, so it may be null
     * at any later point.
     */
    TextToSpeech tts;
    /**
     * The intent's terms, copied and shuffled by prepareTerms; this full list is what takeTest
     * hands to the test screen.
     */
    ArrayList terms;

    /**
     * Starts a round over the terms whose answerStatus is not 1, reshuffled and with fresh
     * question types. When every term has status 1, it shows the completion dialog and hides the
     * keyboard of the given field instead. It neither relinks synonyms nor changes this.terms, so
     * takeTest still passes the whole list.
     */
    static void repeat(LearnActivity learnActivity, EditText editText) {
        ArrayList arrayList = new ArrayList();
        Iterator it = learnActivity.session.terms.iterator();
        while (it.hasNext()) {
            Term term = (Term) it.next();
            if (term.answerStatus != 1) {
                arrayList.add(term);
            }
        }
        if (arrayList.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(learnActivity);
            builder.setView(R.layout.dialog_completed_lesson);
            final AlertDialog dialog = builder.create();
            // FEATURE_NO_TITLE has to be requested before show().
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            dialog.findViewById(R.id.btn_take_a_test).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    learnActivity.takeTest(dialog, view);
                }
            });
            dialog.findViewById(R.id.btn_re_learn).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    learnActivity.learnAgain(dialog, view);
                }
            });
            dialog.findViewById(R.id.btn_exit).setOnClickListener(new DismissAndFinishClickListener(learnActivity, dialog));
            AppUtils.hideKeyboard(editText);
        } else {
            Collections.shuffle(arrayList);
            // Progress restarts at 1 over the remaining count; for example, 3 unfinished terms out
            // of 10 show "1/3".
            learnActivity.binding.tvProgress.setText(LayoutUtils.stringBuilder("1/").append(arrayList.size()).toString());
            // Preferences are re-read here, so the fields onStart compares match what this round
            // uses.
            learnActivity.termTestEnabled = learnActivity.getSharedPreferences("PREF", 0).getBoolean("PREF_TEST_TERM_ENABLE", true);
            learnActivity.defineTestEnabled = learnActivity.getSharedPreferences("PREF", 0).getBoolean("PREF_TEST_DEFINE_ENABLE", false);
            // Both tests on: each term gets type 1 or 2 at random. Term test off, whatever the
            // define setting: all type 2. Term test on alone: all type 1.
            if (learnActivity.termTestEnabled && learnActivity.defineTestEnabled) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Term term2 = (Term) it2.next();
                    if (learnActivity.random.nextBoolean()) {
                        term2.questionType = 1;
                    } else {
                        term2.questionType = 2;
                    }
                    // Clearing answer and status makes earlier wrong answers count as unanswered
                    // in the new round.
                    term2.answer = null;
                    term2.answerStatus = 0;
                }
            } else if (!learnActivity.termTestEnabled) {
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    Term term3 = (Term) it3.next();
                    term3.questionType = 2;
                    term3.answer = null;
                    term3.answerStatus = 0;
                }
            } else {
                Iterator it4 = arrayList.iterator();
                while (it4.hasNext()) {
                    Term term4 = (Term) it4.next();
                    term4.questionType = 1;
                    term4.answer = null;
                    term4.answerStatus = 0;
                }
            }
            learnActivity.session = new LearnPagerAdapter(learnActivity, learnActivity, arrayList);
            learnActivity.binding.viewPager.setAdapter(learnActivity.session);
            learnActivity.binding.viewPager.addOnPageChangeListener(new LearnPagerIndicatorListener(learnActivity));
            learnActivity.binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Remembers which field and button to update, then asks the system recognizer for free-form
     * speech. The language is English when i is 1 and the saved translation language otherwise.
     * Request code 100 is what onActivityResult matches; with no recognizer installed, a short
     * toast appears instead.
     */
    static void startSpeechRecognition(LearnActivity learnActivity, EditText editText, View view, int i) {
        learnActivity.answerInput = editText;
        learnActivity.micButton = view;
        String language = i == 1 ? "en" : TranslationStore.getLanguage(learnActivity);
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", language);
        intent.putExtra("android.speech.extra.PROMPT", "Try saying something");
        try {
            learnActivity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(learnActivity.getApplicationContext(), "Sorry! Your device doesn't support speech input", 0).show();
        }
    }

    /**
     * Packs the terms as a parcelable list with topic id, subtopic id and the isCustom flag;
     * onCreate and takeTest read these extras back.
     */
    public static void start(Context context, ArrayList arrayList, String str, long j, boolean z) {
        Intent intent = new Intent(context, (Class<?>) LearnActivity.class);
        intent.putExtra("EXTRA_TOPIC_ID", str);
        intent.putExtra("EXTRA_SUB_TOPIC_ID", j);
        intent.putParcelableArrayListExtra("EXTRA_DATA", arrayList);
        intent.putExtra("isCustom", z);
        context.startActivity(intent);
    }

    /**
     * Builds a fresh session from the intent's terms: it links synonyms, shuffles, sets question
     * types, clears answers and attaches a new pager adapter. It needs binding and random to be
     * set before it runs.
     */
    private void prepareTerms() {
        // A copy, so a rebuild links the terms in their given order again and not in the last
        // shuffle.
        this.terms = new ArrayList(getIntent().getParcelableArrayListExtra("EXTRA_DATA"));
        // Walks neighbours in the incoming order. A term with no synonyms gets its own raw text,
        // and when the next term has the same translation, that term's raw text is added and it is
        // made to share the same list object. Example: A, B and C all translated "x" end with one
        // shared list [A, B, C].
        for (int i = 0; i < this.terms.size(); i++) {
            Term term = (Term) this.terms.get(i);
            if (term.synonymous.isEmpty()) {
                term.synonymous.add(term.getRawText());
            }
            Term term2 = i < this.terms.size() - 1 ? (Term) this.terms.get(i + 1) : null;
            if (term2 != null && term.getTranslation().equals(term2.getTranslation())
                    && !term.synonymous.contains(term2.getRawText())) {
                term.synonymous.add(term2.getRawText());
                term2.synonymous = term.synonymous;
            }
        }
        // Shuffling comes after linking, so only adjacency in the incoming order decides which
        // terms share synonyms.
        Collections.shuffle(this.terms);
        this.binding.tvProgress.setText(LayoutUtils.stringBuilder("1/").append(this.terms.size()).toString());
        this.termTestEnabled = getSharedPreferences("PREF", 0).getBoolean("PREF_TEST_TERM_ENABLE", true);
        this.defineTestEnabled = getSharedPreferences("PREF", 0).getBoolean("PREF_TEST_DEFINE_ENABLE", false);
        // Same question-type rule as in repeat, but applied to every term, so a rebuild restarts
        // the whole list.
        if (this.termTestEnabled && this.defineTestEnabled) {
            Iterator it = this.terms.iterator();
            while (it.hasNext()) {
                Term term3 = (Term) it.next();
                if (this.random.nextBoolean()) {
                    term3.questionType = 1;
                } else {
                    term3.questionType = 2;
                }
                term3.answerStatus = 0;
                term3.answer = null;
            }
        } else if (!this.termTestEnabled) {
            Iterator it2 = this.terms.iterator();
            while (it2.hasNext()) {
                Term term4 = (Term) it2.next();
                term4.questionType = 2;
                term4.answer = null;
                term4.answerStatus = 0;
            }
        } else {
            Iterator it3 = this.terms.iterator();
            while (it3.hasNext()) {
                Term term5 = (Term) it3.next();
                term5.questionType = 1;
                term5.answer = null;
                term5.answerStatus = 0;
            }
        }
        // The pager gets a new adapter each time; callers that need page 0 set it themselves, as
        // learnAgain and onStart do.
        this.session = new LearnPagerAdapter(this, this, this.terms);
        this.binding.viewPager.setAdapter(this.session);
        this.binding.viewPager.addOnPageChangeListener(new LearnPageChangeListener(this));
    }

    /**
     * The test runs on the same terms, with the topic when there is one. Either way this screen
     * finishes.
     */
    public void takeTest(AlertDialog dialog, View view) {
        dialog.dismiss();
        String topicId = this.topicId;
        if (topicId != null) {
            TestActivity.startWithTerms(this, this.terms, topicId, this.subTopicId, getIntent().getBooleanExtra("isCustom", false));
        } else {
            TestActivity.startWithTerms(this, this.terms, null, 0L, false);
        }
        finish();
    }

    /**
     * Rebuilds from the full list of intent terms, not only the unfinished ones, then returns to
     * the first page before closing the dialog.
     */
    public void learnAgain(AlertDialog dialog, View view) {
        prepareTerms();
        this.binding.viewPager.setCurrentItem(0);
        dialog.dismiss();
    }

    /**
     * Acts only on request 100 with RESULT_OK (-1) and non-null data. The top recognition result
     * replaces the answer text, the cursor moves to its end, and the stored mic button is clicked
     * once more.
     */
    @Override // android.app.Activity
    protected void onActivityResult(int i, int i2, Intent intent) {
        ArrayList<String> stringArrayListExtra;
        EditText editText;
        super.onActivityResult(i, i2, intent);
        if (i != 100 || i2 != -1 || intent == null) {
            return;
        }
        stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
        if ((editText = this.answerInput) == null) {
            return;
        }
        String str = stringArrayListExtra.get(0);
        editText.setText(str);
        this.answerInput.setSelection(str.length());
        View view = this.micButton;
        if (view != null) {
            view.performClick();
        }
    }

    /**
     * Back asks for confirmation instead of leaving: Yes goes to FinishLearnListener, and No only
     * closes the dialog.
     */
    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setPositiveButton("Yes", new FinishLearnListener(this));
        builder.setNegativeButton("No", null);
        builder.show();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.imv_options) {
            // The options screen can change the test preferences; onStart, on return, rebuilds the
            // session if they differ.
            startActivity(new Intent(this, (Class<?>) TestOptionslActivity.class));
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = TestBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.dbHelper = WordsDatabase.getInstance(this);
        this.subTopicId = getIntent().getLongExtra("EXTRA_SUB_TOPIC_ID", 0L);
        this.topicId = getIntent().getStringExtra("EXTRA_TOPIC_ID");
        this.random = new Random();
        // prepareTerms uses binding and random, so it must run after both are set.
        prepareTerms();
        this.binding.imvBack.setOnClickListener(this);
        this.binding.imvOptions.setOnClickListener(this);
        AdManager.getInstance().loadAd(this);
        this.tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override // android.speech.tts.TextToSpeech.OnInitListener
            public final void onInit(int status) {
                LearnActivity learnActivity = LearnActivity.this;
                int language;
                // US English is kept only when init succeeds and setLanguage reports neither
                // missing data nor lack of support. Every other outcome shuts the engine down and
                // leaves tts null.
                if (learnActivity.tts != null && status == TextToSpeech.SUCCESS) {
                    language = learnActivity.tts.setLanguage(Locale.US);
                    if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                        learnActivity.tts.shutdown();
                        learnActivity.tts = null;
                    }
                    return;
                }
                if (learnActivity.tts != null) {
                    learnActivity.tts.shutdown();
                }
                learnActivity.tts = null;
            }
        });
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        if (this.tts != null) {
            this.tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Also runs right after onCreate, when the compared values already match, so nothing is
     * rebuilt then. A changed test setting rebuilds the session and jumps to page 1.
     */
    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = getSharedPreferences("PREF", 0);
        boolean z = sharedPreferences.getBoolean("PREF_TEST_TERM_ENABLE", true);
        boolean z2 = sharedPreferences.getBoolean("PREF_TEST_DEFINE_ENABLE", false);
        if (this.termTestEnabled != z || this.defineTestEnabled != z2) {
            prepareTerms();
            this.binding.viewPager.setCurrentItem(0);
        }
    }
}
