/*
 * Acts on state owned by SettingsActivity: it sets the activity's reminderHour and reminderMinute
 * fields before calling scheduleReminder. It also stores the same values under PREF_REMINDER_HOUR
 * and PREF_REMINDER_MIN.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import common.core.base.util.AppUtils;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Confirm button of the reminder time dialog. It stores, shows and persists the picked time, then
 * reschedules the reminder if it is on.
 */
class TimePickerConfirmListener implements View.OnClickListener {
    final SettingsActivity activity;
    final AlertDialog dialog;
    final NumberPicker hourPicker;
    final NumberPicker minutePicker;

    TimePickerConfirmListener(SettingsActivity settingsActivity, NumberPicker hourPicker, NumberPicker minutePicker, AlertDialog alertDialog) {
        this.activity = settingsActivity;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.reminderHour = this.hourPicker.getValue();
        this.activity.reminderMinute = this.minutePicker.getValue();
        TextView textView = this.activity.binding.tvTime;
        StringBuilder sb = new StringBuilder();
        // Each number is shown through its own picker's formatter; for example, hour 7 and minute
        // 5 read "07:05" if both pickers pad to two digits.
        sb.append(this.hourPicker.getFormatter().format(this.activity.reminderHour));
        sb.append(":");
        sb.append(this.minutePicker.getFormatter().format(this.activity.reminderMinute));
        textView.setText(sb.toString());
        AppUtils.putInt(this.activity, "PREF_REMINDER_HOUR", this.activity.reminderHour);
        AppUtils.putInt(this.activity, "PREF_REMINDER_MIN", this.activity.reminderMinute);
        this.activity.scheduleReminder();
        // The dialog closes only after the time is stored and scheduleReminder has returned.
        this.dialog.dismiss();
    }
}
