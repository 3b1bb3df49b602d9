/*
 * Opens a dialog on the settings screen for choosing the reminder time. Its hour and minute
 * pickers are preset from the "PREF" preferences, defaulting to 20 and 0. Set hands the pickers
 * and the dialog to TimePickerConfirmListener, and Cancel only dismisses the dialog.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.shawnlin.numberpicker.NumberPicker;
import com.ixvavex.english.speaking.R;

public final class ReminderClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(settingsactivity);
        builder.setView(R.layout.dialog_time_remind);
        AlertDialog dialog = builder.create();
        // A window feature has to be requested before show() installs the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // The pickers exist only once show() has inflated the layout set on the builder, so these
        // lookups have to come after it.
        NumberPicker hourPicker = dialog.findViewById(R.id.hour_picker);
        NumberPicker minutePicker = dialog.findViewById(R.id.min_picker);
        // Mode 0 is Context.MODE_PRIVATE.
        int i = settingsactivity.getSharedPreferences("PREF", 0).getInt("PREF_REMINDER_HOUR", 20);
        int j = settingsactivity.getSharedPreferences("PREF", 0).getInt("PREF_REMINDER_MIN", 0);
        hourPicker.setValue(i);
        minutePicker.setValue(j);
        dialog.findViewById(R.id.tv_set).setOnClickListener(new TimePickerConfirmListener(settingsactivity, hourPicker, minutePicker, dialog));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new SettingsDialogDismissListener(dialog));
    }

    public final SettingsActivity activity;

    public ReminderClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }
}
