package com.ixvavex.wordsandphrases.customview;

import com.github.lzyzsd.circleprogress.ArcProgress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Each override only calls the superclass version, so behaviour is that of ArcProgress.
 */
public class CustomArcProgress extends ArcProgress {
  public CustomArcProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setMax(int color) {
    super.setMax(color);
  }

  @Override
  public void setProgress(int color) {
    super.setProgress(color);
  }

  @Override
  public void setSuffixText(String color) {
    super.setSuffixText(color);
  }
}
