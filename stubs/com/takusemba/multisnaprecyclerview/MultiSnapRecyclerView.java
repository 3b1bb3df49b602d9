/*
 * Stand-in for MultiSnapRecyclerView (com.takusemba.multisnaprecyclerview, not served here): a
 * RecyclerView that snaps to one item at a time and reports the position it settles on.
 */
package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MultiSnapRecyclerView extends RecyclerView {
    /**
     * Snaps one item to the centre, while the library's view can snap several items and align to
     * start or end.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnSnapListener listener;

    public MultiSnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnSnapListener(OnSnapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && listener != null && getLayoutManager() != null) {
            View settled = snapHelper.findSnapView(getLayoutManager());
            if (settled != null) {
                listener.snap(getChildAdapterPosition(settled));
            }
        }
    }
}
