/*
 * Writes a favorite checkbox change both to the bound Term and to the store of the adapter's
 * activity.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import com.ixvavex.wordsandphrases.model.Term;

/**
 * Bound by BookmarksAdapter to a row's favorite checkbox. Keeps the Term object and the store in
 * step.
 */
public final class BookmarkFavoriteListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        BookmarksAdapter bookmarksadapter = holder;
        Term term1 = term;
        // The Term is updated as well, because a rebind reads isFavorited from it and must match
        // what was stored.
        term1.setFavorited(flag);
        // The store is keyed by the term id. Every toggle writes at once, so toggling on and then
        // off makes two writes.
        bookmarksadapter.activity.store.setFavorited(term1.getId(), flag);
    }

    public final BookmarksAdapter holder;
    public final Term term;

    public BookmarkFavoriteListener(BookmarksAdapter bookmarksadapter, Term term1)
    {
        holder = bookmarksadapter;
        term = term1;
    }
}
