/*
 * Runs one tick of a ClockView's clock. It stops if the view is detached; otherwise it writes the
 * current time and date into the view's two text views, redraws the view, and posts the view's
 * tickTask again for the next whole second of uptime.
 */
package com.ixvavex.wordsandphrases.customview;

import android.os.SystemClock;
import android.text.format.DateFormat;
import android.widget.TextView;

class ClockTicker implements Runnable {

  final ClockView clockView;

  ClockTicker(ClockView view) {
    this.clockView = view;
  }

  @Override
  public void run() {
    if (clockView.detached) return;
    clockView.calendar.setTimeInMillis(System.currentTimeMillis());

    clockView.timeView.setText(DateFormat.format(clockView.timeFormat, clockView.calendar));
    clockView.dateView.setText(clockView.dateFormat.format(clockView.calendar.getTime()));
    clockView.invalidate();

    long now = SystemClock.uptimeMillis();
    // Rounds up to the next whole second of uptime. For example, now 12,345 gives 13,000, and now
    // 12,000 gives 13,000 rather than 12,000. postAtTime uses the same uptime clock.
    long next = now + (1000 - now % 1000);
    clockView.handler.postAtTime(clockView.tickTask, next);
  }
}
