/*
 * Sets the daily study reminder again when its broadcast arrives, but only if the PREF file says
 * notifications are active. It uses the stored hour and minute, which default to 20 and 0.
 * scheduleReminder is public and static, so it can be used without a receiver instance. It targets
 * ReminderReceiver through a PendingIntent with request code 111.
 */
package com.ixvavex.wordsandphrases.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class BootReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

    boolean notificationActive = context.getSharedPreferences("PREF", Context.MODE_PRIVATE)
      .getBoolean("PREF_NOTIFICATION_ACTIVE", false);
    if (notificationActive) {
      int hourOfDay = context.getSharedPreferences("PREF", Context.MODE_PRIVATE)
        .getInt("PREF_REMINDER_HOUR", 20);
      int minute = context.getSharedPreferences("PREF", Context.MODE_PRIVATE)
        .getInt("PREF_REMINDER_MIN", 0);

      scheduleReminder(context, hourOfDay, minute);
    }
  }

  /**
   * Sets the daily reminder alarm (request 111) at the given time, replacing the one set before.
   */
  public static void scheduleReminder(Context context, int hourOfDay, int minute) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    PendingIntent broadcast = PendingIntent.getBroadcast(context, 111, new Intent(context, ReminderReceiver.class),
      0);
    // Request code 111 and the same target class make this PendingIntent match the one registered
    // earlier, so cancel clears that alarm.
    alarmManager.cancel(broadcast);

    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    broadcast = PendingIntent.getBroadcast(context, 111, new Intent(context, ReminderReceiver.class), 0);

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    // Today at the chosen hour and minute, or tomorrow once that time has passed; seconds and
    // milliseconds keep the current time's values.
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
      // For example, at 21:15 with the reminder set for 20:00, today's 20:00 has already passed,
      // so the first alarm is tomorrow at 20:00.
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    // Inexact repeating lets the system shift each daily firing; RTC_WAKEUP follows wall-clock
    // time and wakes the device.
    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);
  }
}
