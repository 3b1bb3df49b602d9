/*
 * Routes a click on a view to the privacy policy screen's onBackPressed, so that view acts like
 * the system back key.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;

public final class PrivacyPolicyBackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyBackClickListener(PrivacyPolicyActivity privacypolicyactivity)
    {
        activity = privacypolicyactivity;
    }
}
