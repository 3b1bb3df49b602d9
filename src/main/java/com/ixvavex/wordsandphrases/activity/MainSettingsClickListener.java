/*
 * Opens SettingsActivity from the main screen when the bound view is clicked.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.view.View;

public final class MainSettingsClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public final MainActivity activity;

    public MainSettingsClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
}
