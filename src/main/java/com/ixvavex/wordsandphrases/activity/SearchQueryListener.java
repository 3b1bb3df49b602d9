package com.ixvavex.wordsandphrases.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.e1;

import java.util.Objects;

class SearchQueryListener implements e1 {
    final MenuItem menuItem;
    final SearchActivity owner;

    SearchQueryListener(SearchActivity searchActivity, MenuItem menuItem2) {
        owner = searchActivity;
        menuItem = menuItem2;
    }

    @Override
    public boolean a(String str) {
        // Text that is non-empty and does not end in a space only checks that owner is non-null.
        // Nothing is searched.
        if (str.length() >= 1 && str.charAt(str.length() - 1) != ' ') {
            Objects.requireNonNull(owner);
        }
        return false;
    }

    @Override
    public boolean b(String str) {
        if (!owner.searchView.z()) {
            owner.searchView.G(true);
        }
        menuItem.collapseActionView();
        return false;
    }
}
