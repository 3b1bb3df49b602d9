/*
 * Dismisses the dialog it was given when the bound view is clicked. ReminderClickListener uses it
 * for the reminder dialog's cancel button.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SettingsDialogDismissListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    public final AlertDialog dialog;

    public SettingsDialogDismissListener(AlertDialog alertDialog)
    {
        dialog = alertDialog;
    }
}
