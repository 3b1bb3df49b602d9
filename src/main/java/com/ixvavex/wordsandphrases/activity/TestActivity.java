/*
 * Runs a typed-answer test over terms handed in through the intent. setupQuestions copies the
 * EXTRA_DATA list, links neighbouring terms that share a translation into one synonym list,
 * shuffles, picks each question type from the PREF switches and hands the result to a
 * TestPagerAdapter shown in the view pager. onStart repeats that setup when the switches changed
 * in TestOptionslActivity, and request 100 feeds a speech result into the answer box last passed
 * to startSpeechInput. openResult passes the answered terms to TestResultActivity under request
 * 111 and finishes this activity.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.binding.TestBinding;
import app.database.WordsDatabase;
import app.shared.common.util.LayoutUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class TestActivity extends BaseActivity implements View.OnClickListener {
  private Random random;
  /**
   * Defines if the term question is enabled or disabled
   */
  private boolean termEnabled;
  /**
   * Defines if the definition question is enabled or disabled
   */
  private boolean defineEnabled;
  /**
   * Null when the test was opened through start(), which sends openResult down its bundle-only
   * branch.
   */
  private String topicId;
  private long subTopicId;
  /**
   * Set by startSpeechInput so the speech result under request 100 knows which box to fill.
   */
  private EditText answerInput;
  WordsDatabase dbHelper;
  TestPagerAdapter pagerAdapter;
  TestBinding binding;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = TestBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    dbHelper = WordsDatabase.getInstance(this);

    random = new Random();

    setupQuestions();

    binding.imvBack.setOnClickListener(this);
    binding.imvOptions.setOnClickListener(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    boolean termEnabledSettings = this.getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("PREF_TEST_TERM_ENABLE", true);
    boolean defineEnabledSettings = this.getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("PREF_TEST_DEFINE_ENABLE", false);
    // The flags hold the values the current questions were built with, so a rebuild happens only
    // when the options screen changed one; turning the definition switch on, for example, makes
    // false differ from true, rebuilds and returns to page 0.
    if (termEnabled != termEnabledSettings || defineEnabled != defineEnabledSettings) {
      setupQuestions();
      binding.viewPager.setCurrentItem(0);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setupQuestions();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 111 comes from openResult; only action 1 rebuilds the questions, and any other
    // action or result leaves the test as it is.
    if (requestCode == 111) {
      if (resultCode == RESULT_OK) {
        int action = data.getIntExtra("action", 0);
        if (action == 1) {
          setupQuestions();
          binding.viewPager.setCurrentItem(0);
        }
      }
    } else if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
      // The first entry of the recognizer's result list becomes the answer, with the cursor moved
      // to its end.
      ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
      if (answerInput != null) {
        final String text = result.get(0);
        answerInput.setText(text);
        answerInput.setSelection(text.length());
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Leaving needs confirmation; FinishTestListener handles the Yes button.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("Are you sure you want to exit the test?");
    builder.setPositiveButton("Yes", new FinishTestListener(this))
        .setNegativeButton("No", null);
    builder.show();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imv_back:
        onBackPressed();
        break;
      case R.id.imv_options:
        Intent intent = new Intent(this, TestOptionslActivity.class);
        startActivity(intent);
        break;
    }
  }

  private void setupQuestions() {
    subTopicId = getIntent().getLongExtra("EXTRA_SUB_TOPIC_ID", 0);
    topicId = getIntent().getStringExtra("EXTRA_TOPIC_ID");
    getIntent().getIntExtra("EXTRA_PROGRESS", 0);
    // A copy, so a rebuild links the terms in their given order again and not in the last shuffle.
    ArrayList<Term> terms = new ArrayList<>(getIntent().<Term>getParcelableArrayListExtra("EXTRA_DATA"));

    // Each term's synonym list is seeded with its own raw text, and when the next term has the
    // same translation its raw text is added and the next term takes the same list object. For
    // "big", "large", "huge" in a row with one translation, all three end up sharing [big, large,
    // huge]. Only neighbours in the given order are compared.
    for (int i = 0; i < terms.size(); i++) {
      Term currentTerm = terms.get(i);
      if (currentTerm.synonymous.isEmpty()) {
        currentTerm.synonymous.add(currentTerm.getRawText());
      }
      Term compareTerm = null;
      if (i < terms.size() - 1) compareTerm = terms.get(i + 1);
      if (null != compareTerm && currentTerm.getTranslation().equals(compareTerm.getTranslation())
          && !currentTerm.synonymous.contains(compareTerm.getRawText())) {
        currentTerm.synonymous.add(compareTerm.getRawText());
        compareTerm.synonymous = currentTerm.synonymous;
      }
    }

    // Shuffling comes after linking, so the links follow the given order; with 12 terms the
    // progress reads "1/12".
    Collections.shuffle(terms);
    binding.tvProgress.setText(LayoutUtils.stringBuilder("1/").append(terms.size()).toString());

    SharedPreferences sharedPref = this.getSharedPreferences("PREF", MODE_PRIVATE);
    termEnabled = sharedPref.getBoolean("PREF_TEST_TERM_ENABLE", true);
    defineEnabled = sharedPref.getBoolean("PREF_TEST_DEFINE_ENABLE", false);

    // Both switches on gives each term type 1 or 2 by a coin flip, only the term switch gives type
    // 1, and every other case, including both switches off, gives type 2. Answers are cleared so a
    // rebuild drops earlier ones.
    if (termEnabled && defineEnabled) {
      for (Term term : terms) {
        if (random.nextBoolean()) {
          term.questionType = 1;
        } else {
          term.questionType = 2;
        }
        term.answer = null;
      }
    } else if (termEnabled) {
      for (Term term : terms) {
        term.questionType = 1;
        term.answer = null;
      }
    } else {
      for (Term term : terms) {
        term.questionType = 2;
        term.answer = null;
      }
    }

    // A new adapter is made on each rebuild, and openResult later reads its terms field.
    pagerAdapter = new TestPagerAdapter(this, this, terms);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.viewPager.addOnPageChangeListener(new TestPageChangeListener(this));
  }

  static void openResult(TestActivity activity) {
    // With a topic id the ids and the isCustom flag travel with the terms; without one only the
    // terms are sent, in a bundle.
    if (activity.topicId != null) {
      ArrayList<Term> terms = activity.pagerAdapter.terms;
      String topicId = activity.topicId;
      long subTopicId = activity.subTopicId;
      boolean isCustom = activity.getIntent().getBooleanExtra("isCustom", false);
      Intent intent = new Intent(activity, TestResultActivity.class);
      intent.putParcelableArrayListExtra("EXTRA_DATA", terms);
      intent.putExtra("EXTRA_TOPIC_ID", topicId);
      intent.putExtra("EXTRA_SUB_TOPIC_ID", subTopicId);
      intent.putExtra("isCustom", isCustom);
      activity.startActivityForResult(intent, 111);
    } else {
      ArrayList<Term> terms = activity.pagerAdapter.terms;
      Intent intent = new Intent(activity, TestResultActivity.class);
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("EXTRA_DATA", terms);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 111);
    }

    // The test closes right after the result screen is started.
    activity.finish();
  }

  /**
   * Carries the topic, sub-topic, term list and custom flag that setupQuestions and openResult
   * read back.
   */
  public static void startWithTerms(Context context, ArrayList<Term> terms, String topicId, long subTopicId, boolean isCustom) {
    Intent intent = new Intent(context, TestActivity.class);
    intent.putExtra("EXTRA_TOPIC_ID", topicId);
    intent.putExtra("EXTRA_SUB_TOPIC_ID", subTopicId);
    intent.putParcelableArrayListExtra("EXTRA_DATA", terms);
    intent.putExtra("isCustom", isCustom);
    context.startActivity(intent);
  }

  public static void start(Context context) {
    Intent i = new Intent(context, TestActivity.class);
    // An empty list and no topic id, so the progress reads "1/0" and openResult takes its
    // bundle-only branch.
    i.putParcelableArrayListExtra("EXTRA_DATA", new ArrayList<Term>());
    context.startActivity(i);
  }

  static void startSpeechInput(TestActivity activity, EditText answerInput, int type) {
    activity.answerInput = answerInput;
    // Type 1 questions are recognised in English and others in the app's language.
    String language = (type == 1) ? "en" : TranslationStore.getLanguage(activity);
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Try saying something");
    try {
      activity.startActivityForResult(intent, 100);
    } catch (ActivityNotFoundException a) {
      Toast.makeText(activity.getApplicationContext(), "Sorry! Your device doesn't support speech input", Toast.LENGTH_SHORT).show();
    }
  }
}
