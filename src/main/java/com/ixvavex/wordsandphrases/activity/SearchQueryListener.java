/*
 * Drives the search screen's list from a SearchView. Changes to the text build a new PhraseAdapter
 * from WordsDatabase.searchTerms, and submitting collapses the search field.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import java.util.Objects;

import app.database.WordsDatabase;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MenuItem menuItem;
    final SearchActivity owner;

    SearchQueryListener(SearchActivity searchActivity, MenuItem menuItem) {
        owner = searchActivity;
        this.menuItem = menuItem;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Text that is non-empty and does not end in a space is searched, and the results replace
        // the list.
        if (str.length() >= 1 && str.charAt(str.length() - 1) != ' ') {
            Objects.requireNonNull(owner);
            // Text with a trailing space, as in "good ", or empty text leaves the previous results
            // on screen.
            owner.adapter = new PhraseAdapter(owner, WordsDatabase.getInstance(owner).searchTerms(str));
            owner.recyclerView.setAdapter(owner.adapter);
        }
        // Returning false lets the SearchView run its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        if (!owner.searchView.isIconified()) {
            owner.searchView.setIconified(true);
        }
        // Submit only closes the search field; the results already come from onQueryTextChange.
        menuItem.collapseActionView();
        return false;
    }
}
