/*
 * Saves the term-question test option whenever the user toggles its switch.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import common.core.base.util.AppUtils;

import java.util.Objects;

public final class TestTermEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final TestOptionslActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean z) {
        TestOptionslActivity testOptionslActivity = this.activity;
        Objects.requireNonNull(testOptionslActivity);
        // isPressed filters out setChecked calls made in code, so only changes made by touch are
        // stored under this key.
        if (view.isPressed()) {
            AppUtils.putBoolean(testOptionslActivity, "PREF_TEST_TERM_ENABLE", z);
        }
    }

    public TestTermEnableListener(TestOptionslActivity testOptionslActivity) {
        this.activity = testOptionslActivity;
    }
}
