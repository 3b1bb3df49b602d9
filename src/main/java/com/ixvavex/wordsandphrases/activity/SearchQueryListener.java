package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import java.util.Objects;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MenuItem menuItem;
    final SearchActivity owner;

    SearchQueryListener(SearchActivity searchActivity, MenuItem menuItem2) {
        owner = searchActivity;
        menuItem = menuItem2;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Text that is non-empty and does not end in a space only checks that owner is non-null.
        // Nothing is searched.
        if (str.length() >= 1 && str.charAt(str.length() - 1) != ' ') {
            Objects.requireNonNull(owner);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        if (!owner.searchView.isIconified()) {
            owner.searchView.setIconified(true);
        }
        menuItem.collapseActionView();
        return false;
    }
}
