/*
 * Routes a click on a view to the settings screen's onBackPressed, so that view acts like the
 * system back key.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

public final class SettingsBackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    public final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }
}
