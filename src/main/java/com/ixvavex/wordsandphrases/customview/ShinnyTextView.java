/*
 * A text view that sweeps a band of light across its glyphs. A PaintDrawable holding a horizontal
 * gradient is drawn over the text with SRC_IN, so only pixels that the text already painted take
 * the gradient's colours. onSizeChanged rebuilds the drawable and an endlessly repeating linear
 * animator for the new size. ShinnyUpdateListener moves the gradient stops on each frame and
 * invalidates the view. Attaching the view starts that animator again and detaching cancels it.
 */
package com.ixvavex.wordsandphrases.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.ixvavex.english.speaking.R;

public class ShinnyTextView extends AppCompatTextView {

  float shimmerOffset;
  float shimmerWidth = 0.3f;
  PaintDrawable shimmerDrawable;
  private ValueAnimator shimmerAnimator;

  public ShinnyTextView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // Software layer rendering, so the SRC_IN xfermode used in onDraw blends with the text pixels
    // already drawn for this view.
    setLayerType(LAYER_TYPE_SOFTWARE, null);
  }

  /**
   * Builds a gradient across w pixels: the cursor colour, then white, then the cursor colour,
   * placed at the three stop positions given as fractions of w and repeated beyond them.
   */
  final Shader createShader(int w, float... pos) {
    int[] colors = new int[]{
      ContextCompat.getColor(getContext(), R.color.cursor),
      Color.WHITE,
      ContextCompat.getColor(getContext(), R.color.cursor)
    };
    return new LinearGradient(0, 0, w, 0, colors, pos, Shader.TileMode.REPEAT);
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!isInEditMode() && shimmerDrawable != null) {
      shimmerDrawable.draw(canvas);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    if (!isInEditMode()) {
      if (shimmerAnimator != null) {
        // Stops the animator made for the previous size before a new one replaces it.
        shimmerAnimator.cancel();
      }
      shimmerDrawable = new PaintDrawable();
      shimmerDrawable.setBounds(0, 0, w, h);
      // The starting stops are placeholders; the first animator update installs a shader with real
      // stops.
      shimmerDrawable.getPaint().setShader(createShader(getWidth(), 0, 0, 0));
      shimmerDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

      shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
      // Duration is 3 ms per pixel of width, so a 400-pixel-wide view finishes one sweep every
      // 1,200 ms.
      shimmerAnimator.setDuration(w * 3);
      shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
      shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
      shimmerAnimator.setInterpolator(new LinearInterpolator());
      shimmerAnimator.addUpdateListener(new ShinnyUpdateListener(this, w));
      shimmerAnimator.start();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Starts again the shimmer that a detach stopped.
    if (shimmerAnimator != null && !shimmerAnimator.isStarted()) {
      shimmerAnimator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // The animator repeats forever, so it is stopped while the view is off the window.
    if (shimmerAnimator != null) {
      shimmerAnimator.cancel();
    }
    super.onDetachedFromWindow();
  }
}
