package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the search panel when the animation ends, so the animation plays on a visible view.
 */
class AnimationEndHider implements Animation.AnimationListener {
    final MainActivity activity;

    AnimationEndHider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // A GONE view takes no layout space.
        this.activity.binding.layoutSearch.setVisibility(View.GONE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
