package com.ixvavex.wordsandphrases.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Each override only calls the superclass version, so behaviour is that of a_2.
 */
public class CustomArcProgress extends c.b.a.a.a_2 {
  public CustomArcProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void b(int color) {
    super.b(color);
  }

  @Override
  public void c(int color) {
    super.c(color);
  }

  @Override
  public void d(String color) {
    super.d(color);
  }
}
