/*
 * Opens the bookmarks screen from the main activity when the view this listener is attached to is
 * clicked.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class BookmarksOpenListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        Context context = this.mainActivity;
        Objects.requireNonNull(context);
        // The main activity serves as the context, so the bookmarks screen is started from it.
        context.startActivity(new Intent(context, BookmarksActivity.class));
    }

    public BookmarksOpenListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
