/*
 * Opens PrivacyPolicyActivity from the settings screen when the bound view is clicked.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;
import android.view.View;

public final class SettingsPrivacyClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    public final SettingsActivity activity;

    public SettingsPrivacyClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }
}
