/*
 * Starts LearnActivity with the bookmarked terms and then asks AdManager to show an ad. If the
 * list is empty, it shows a long "No bookmarks" toast and starts nothing.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.Toast;

import com.ixvavex.wordsandphrases.utils.AdManager;

import java.util.ArrayList;

public final class BookmarksLearnClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        BookmarksActivity bookmarksactivity = activity;
        ArrayList arraylist = terms;
        // The emptiness check runs when the click happens, against the same ArrayList the caller
        // passed in, so later changes to that list count.
        if(arraylist.isEmpty())
        {
            Toast.makeText(bookmarksactivity, "No bookmarks", 1).show();
        } else
        {
            // The ad is requested only after the launch, and only when there was at least one
            // term.
            LearnActivity.start(bookmarksactivity, arraylist, null, 0L, false);
            AdManager.getInstance().showAd(bookmarksactivity);
        }
    }

    public final BookmarksActivity activity;
    public final ArrayList terms;

    public BookmarksLearnClickListener(BookmarksActivity bookmarksactivity, ArrayList arraylist)
    {
        activity = bookmarksactivity;
        terms = arraylist;
    }
}
