/*
 * Moves the shimmer on each animation frame. It maps the animated fraction to an offset that runs
 * from minus shimmerWidth to one plus shimmerWidth, rebuilds the gradient with stops around that
 * offset, and redraws the view.
 */
package com.ixvavex.wordsandphrases.customview;

import android.animation.ValueAnimator;
import android.graphics.Shader;

class ShinnyUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final ShinnyTextView view;
  final int width;

  ShinnyUpdateListener(ShinnyTextView view, int w) {
    this.view = view;
    this.width = w;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float factor = animation.getAnimatedFraction();
    // With shimmerWidth 0.3, fraction 0 gives -0.3 and fraction 1 gives 1.3, so the band starts
    // and ends fully outside the text.
    view.shimmerOffset = factor * (1 + 2 * view.shimmerWidth) - view.shimmerWidth;
    Shader shimmerShader = view.createShader(width, view.shimmerOffset - view.shimmerWidth, view.shimmerOffset, view.shimmerOffset + view.shimmerWidth);
    view.shimmerDrawable.getPaint().setShader(shimmerShader);
    view.invalidate();
  }
}
