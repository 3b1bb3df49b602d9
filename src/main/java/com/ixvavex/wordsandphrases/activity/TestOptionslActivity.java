/*
 * Shows two switches for which question kinds the test uses, backed by PREF_TEST_TERM_ENABLE
 * (default on) and PREF_TEST_DEFINE_ENABLE (default off) in the PREF file. Their listeners take
 * the changes, and TestActivity.onStart reads the same keys with the same defaults to decide
 * whether to rebuild its questions.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;
import android.view.View;

import app.binding.TestOptionsBinding;
import app.shared.common.util.LayoutUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

public class TestOptionslActivity extends BaseActivity implements View.OnClickListener {

  private TestOptionsBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = TestOptionsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.imvBack.setOnClickListener(this);
    binding.tvTitle.setText("Options");
    // These defaults must match the ones in TestActivity, or the screen would show a state the
    // test does not use.
    boolean termEnabledSettings = this.getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("PREF_TEST_TERM_ENABLE", true);
    boolean defineEnabledSettings = this.getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("PREF_TEST_DEFINE_ENABLE", false);
    binding.swTerm.setChecked(termEnabledSettings);
    binding.swDefine.setChecked(defineEnabledSettings);
    binding.tvTermText.setText(TranslationStore.getTranslation(this, "language_en"));
    String language = TranslationStore.getLanguage(this);
    // The second label is looked up by the app's language code, so "fr" reads the "language_fr"
    // entry.
    binding.tvDefineText.setText(TranslationStore.getTranslation(this, LayoutUtils.stringBuilder("language_").append(language).toString()));
    binding.swTerm.setOnCheckedChangeListener(new TestTermEnableListener(this));
    binding.swDefine.setOnCheckedChangeListener(new TestDefineEnableListener(this));
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.imv_back) {
      onBackPressed();
    }
  }
}
