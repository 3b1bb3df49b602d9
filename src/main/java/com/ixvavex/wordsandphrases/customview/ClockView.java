/*
 * A LinearLayout that inflates clock_view and shows a time and a date that update every second.
 * Attaching creates a Handler and a ClockTicker and runs the first tick, which then reposts itself
 * each second. Detaching sets detached and removes the pending tick, which ends the chain. The
 * ticker reads and writes these package-private fields directly, so they are state shared between
 * the two classes.
 */
package com.ixvavex.wordsandphrases.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavex.english.speaking.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ClockView extends LinearLayout {

  TextView timeView;
  TextView dateView;
  boolean detached = false;
  /**
   * Pattern for android.text.format.DateFormat: the hour on a 12-hour clock and two-digit minutes,
   * with no AM/PM marker, for example 3:07.
   */
  String timeFormat = "h:mm";
  SimpleDateFormat dateFormat;
  Calendar calendar;

  Handler handler;
  Runnable tickTask;

  public ClockView(Context context, AttributeSet attr) {
    super(context, attr);
    if (calendar == null) calendar = Calendar.getInstance();
    dateFormat = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
    inflate(context, R.layout.clock_view, this);

    timeView = findViewById(R.id.tv_text_clock);
    dateView = findViewById(R.id.tv_date);

  }

  @Override
  protected void onAttachedToWindow() {
    detached = false;
    super.onAttachedToWindow();
    handler = new Handler();
    tickTask = new ClockTicker(this);
    tickTask.run();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // ClockTicker checks this flag and stops rescheduling itself; a tick already posted is removed,
    // so a quick re-attach does not leave two chains running.
    detached = true;
    handler.removeCallbacks(tickTask);
  }
}
