/*
 * Chooses the app's translation language, either automatically or from a list the user picks from.
 * On an ordinary launch the list is skipped when PREF_LANG is already saved, or when the device
 * language is not English and appears in user_language_values. Otherwise the list is shown, and
 * the Next button stores the pick. With the start_by_user extra the list always shows, and saving
 * just closes this screen instead of opening MainActivity.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.database.WordsDatabase;
import app.binding.LanguageSelectBinding;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.utils.DividerItemDecoration;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.Locale;

public class LanguageSelectActivity extends BaseActivity {
    LanguageSelectBinding binding;
    private LanguageAdapter adapter;
    private WordsDatabase dbHelper;

    /**
     * Both routes from this screen into MainActivity pass through here, so the database's virtual
     * table is created first if it is absent.
     */
    private void openMain() {
        if (!this.dbHelper.hasVirtualTable()) {
            this.dbHelper.createVirtualTable();
        }
        startActivity(new Intent(this, (Class<?>) MainActivity.class));
    }

    public void saveLanguageAndContinue(View view) {
        String selectedLanguage = this.adapter.getSelectedLanguage();
        SharedPreferences.Editor edit = getSharedPreferences("PREF", 0).edit();
        edit.putString("PREF_LANG", selectedLanguage);
        // commit writes synchronously, so the value is stored before this screen finishes or opens
        // the next one.
        edit.commit();
        TranslationStore.setLanguage(selectedLanguage);
        // Without start_by_user this is first-run setup and continues to the main screen. With it,
        // finishing returns to whatever opened this screen, after the same virtual-table check.
        if (!getIntent().getBooleanExtra("start_by_user", false)) {
            openMain();
            finish();
        } else {
            if (!this.dbHelper.hasVirtualTable()) {
                this.dbHelper.createVirtualTable();
            }
            finish();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.dbHelper = WordsDatabase.getInstance(this);
        if (!getIntent().getBooleanExtra("start_by_user", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("PREF", 0);
            if (sharedPreferences.contains("PREF_LANG")) {
                openMain();
                finish();
                return;
            }
            // Example: a device set to French gives "fr". If "fr" is among user_language_values it
            // is saved and the list never shows, while "en" or an unlisted code falls through to
            // the list.
            String language = Locale.getDefault().getLanguage();
            if (!language.equalsIgnoreCase("en")) {
                for (String str : getResources().getStringArray(R.array.user_language_values)) {
                    if (str.equals(language)) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("PREF_LANG", language);
                        edit.commit();
                        openMain();
                        finish();
                        return;
                    }
                }
            }
        }
        this.binding = LanguageSelectBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // The title is always fetched for "en", whatever language is saved.
        setTitle(TranslationStore.queryTranslation(this, "app_language", "en"));
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.adapter = new LanguageAdapter(this, this);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LanguageSelectActivity.this.saveLanguageAndContinue(view);
            }
        });
    }
}
