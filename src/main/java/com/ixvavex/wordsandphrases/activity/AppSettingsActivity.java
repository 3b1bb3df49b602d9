/*
 * Settings screen: it inflates its layout through view binding, sets the title to "Settings" and
 * handles taps on the back icon in its own onClick.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;
import android.view.View;

import app.binding.AppSettingsBinding;

import com.ixvavex.english.speaking.R;

public class AppSettingsActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Only the back icon has this activity as its click listener, so any other view id is
        // ignored.
        if (view.getId() == R.id.imv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppSettingsBinding binding = AppSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imvBack.setOnClickListener(this);
        binding.tvTitle.setText("Settings");
    }
}
