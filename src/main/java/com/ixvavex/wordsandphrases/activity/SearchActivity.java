/*
 * Search screen: a toolbar with an up arrow, a RecyclerView of phrases backed by a PhraseAdapter
 * that starts empty, and a search action in the menu that opens expanded. Query text goes to a
 * SearchQueryListener, which is given this activity and the menu item. The activity holds adapter,
 * recyclerView, searchView and tts as package-visible fields. A TextToSpeech engine is started in
 * onCreate and released in onDestroy.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.utils.DividerItemDecoration;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SearchActivity extends BaseActivity {
    RecyclerView recyclerView;
    PhraseAdapter adapter;
    /**
     * Set only in onCreateOptionsMenu, so it is null until the options menu has been built.
     */
    SearchView searchView;
    TextToSpeech tts;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(TranslationStore.getTranslation(this, "search"));
        ActionBar actionBar = getSupportActionBar();
        // Throws at once if no action bar was installed, before the up arrow is enabled.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView = recyclerView;
        // setHasFixedSize tells the RecyclerView that adapter changes never alter its own size, so
        // it can skip relayout of itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so no rows show until something adds them.
        ArrayList arrayList = new ArrayList();
        PhraseAdapter termAdapter = new PhraseAdapter(this, arrayList);
        this.adapter = termAdapter;
        this.recyclerView.setAdapter(termAdapter);
        // onInit can run after onCreate returns. tts is set back to null when init fails or US
        // English data is missing or unsupported. Anything speaking must check tts for null first.
        this.tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override // android.speech.tts.TextToSpeech.OnInitListener
            public final void onInit(int status) {
                SearchActivity searchActivity = SearchActivity.this;
                int language;
                if (searchActivity.tts != null && status == TextToSpeech.SUCCESS) {
                    language = searchActivity.tts.setLanguage(Locale.US);
                    if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                        searchActivity.tts.shutdown();
                        searchActivity.tts = null;
                    }
                    return;
                }
                if (searchActivity.tts != null) {
                    searchActivity.tts.shutdown();
                }
                searchActivity.tts = null;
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

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) findItem.getActionView();
        this.searchView = searchView;
        // The hint is the translated "search" string followed by an ellipsis.
        searchView.setQueryHint(TranslationStore.getTranslation(this, "search") + "...");
        // Expanding the item at once shows the search field open rather than as a collapsed icon.
        findItem.expandActionView();
        this.searchView.setOnQueryTextListener(new SearchQueryListener(this, findItem));
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        // The superclass still handles every item, including home after finish.
        return super.onOptionsItemSelected(menuItem);
    }
}
