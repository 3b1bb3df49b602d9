/*
 * On each reminder broadcast, takes a random term from WordsDatabase and posts a notification
 * titled Word of the day that shows the term and its translation. Tapping the notification opens
 * MainActivity, and auto-cancel then dismisses it. When the database returns no term, nothing is
 * posted.
 */
package com.ixvavex.wordsandphrases.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.database.WordsDatabase;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.MainActivity;
import com.ixvavex.wordsandphrases.model.Term;

public class ReminderReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    WordsDatabase db = WordsDatabase.getInstance(context);
    Term term = db.getRandomTerm();

    if (term != null) {
      String text = term.text + " | " + term.translation;
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      Intent activityIntent = new Intent(context, MainActivity.class);
      // A fixed request code with FLAG_UPDATE_CURRENT makes every reminder reuse one PendingIntent
      // and update it instead of adding more.
      int requestID = 1;
      PendingIntent pendingIntent = PendingIntent.getActivity(context, requestID, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "study_reminder");
      builder.setSmallIcon(R.mipmap.ic_launcher);
      builder.setContentTitle("Word of the day");
      builder.setContentIntent(pendingIntent);
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.bigText(text);
      builder.setStyle(style);
      builder.setContentText(text);
      builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      builder.setDefaults(Notification.DEFAULT_ALL);
      Notification notification = builder.build();
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      // From Android 8.0 a notification needs a channel. The id here matches the builder's
      // "study_reminder", and creating a channel that already exists does not add a second one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        String NOTIFICATION_CHANNEL_ID = "study_reminder";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Study reminder", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
      }
      // A fixed id of 111, so a new reminder replaces the previous one if it is still shown.
      notificationManager.notify(111, notification);
    }
  }
}
