/*
 * Opens the flashcards screen for all bookmarked terms, passing the list as the parcelable extra
 * "EXTRA_DATA", and then asks AdManager to show an ad. With no bookmarks it shows a long "No
 * bookmarks" toast and starts nothing.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvavex.wordsandphrases.utils.AdManager;

import java.util.ArrayList;

public final class BookmarksFlashcardsClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        BookmarksActivity bookmarksactivity = activity;
        // The list is checked when the click happens, and because the ArrayList is held by
        // reference, terms added after construction are included.
        ArrayList arraylist = terms;
        if(arraylist.isEmpty())
        {
            Toast.makeText(bookmarksactivity, "No bookmarks", 1).show();
        } else
        {
            Intent intent = new Intent(bookmarksactivity, FlashcardslActivity.class);
            // The extra requires every element in the list to be Parcelable.
            intent.putParcelableArrayListExtra("EXTRA_DATA", arraylist);
            bookmarksactivity.startActivity(intent);
            AdManager.getInstance().showAd(bookmarksactivity);
        }
    }

    public final BookmarksActivity activity;
    public final ArrayList terms;

    public BookmarksFlashcardsClickListener(BookmarksActivity bookmarksactivity, ArrayList arraylist)
    {
        activity = bookmarksactivity;
        terms = arraylist;
    }
}
