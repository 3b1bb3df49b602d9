/*
 * Stand-in for MultiSnapRecyclerView's snap callback (see MultiSnapRecyclerView).
 */
package com.takusemba.multisnaprecyclerview;

public interface OnSnapListener {
    void snap(int position);
}
