package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class FlipCardClickListener implements View.OnClickListener {

    public final FlashcardAdapter adapter;

    public FlipCardClickListener(FlashcardAdapter flashcardAdapter) {
        this.adapter = flashcardAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Flips the tapped view unless the playing flag is set. The view must be the
        // EasyFlipView item root set by FlashcardAdapter, or the cast fails.
        if (!this.adapter.activity.playing) {
            ((EasyFlipView) view).flipTheView();
        }
    }
}
