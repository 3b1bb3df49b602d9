/*
 * Shows the privacy policy page in a WebView loaded from a fixed address. An
 * ErrorFallbackWebViewClient is set as the page's client, and PrivacyPolicyBackClickListener
 * handles the back icon.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.PrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrivacyPolicyBinding binding =
            PrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webView.loadUrl("https://privacy-policy.example/app");

        binding.webView.setWebViewClient(new ErrorFallbackWebViewClient(this, binding));

        binding.imvBack.setOnClickListener(new PrivacyPolicyBackClickListener(this));
    }
}
