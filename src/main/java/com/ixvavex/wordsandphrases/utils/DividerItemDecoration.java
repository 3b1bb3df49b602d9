/*
 * Draws a divider drawable beneath each visible RecyclerView row, spanning the list's width inside
 * its padding.
 */
package com.ixvavex.wordsandphrases.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    public DividerItemDecoration(Context context) {
        // The drawable is resolved once against the context's theme and reused for every row.
        divider = context.getResources().getDrawable(R.drawable.line_divider, context.getTheme());
    }

    /**
     * Drawing in onDrawOver puts the dividers on top of the row content. No item offsets are set
     * here, so no space is reserved for them.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts just below the row and its bottom margin. A child with bottom
            // 200, bottomMargin 8 and a 2px drawable gets a divider from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
