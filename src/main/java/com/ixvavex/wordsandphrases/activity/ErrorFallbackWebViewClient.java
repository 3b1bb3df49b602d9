/*
 * WebViewClient for the privacy policy screen. It works only through the PrivacyPolicyBinding it
 * is given; the activity argument is not stored.
 */
package com.ixvavex.wordsandphrases.activity;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.PrivacyPolicyBinding;

/**
 * Any reported load error hides the WebView and shows the tvNoti notice in its place.
 */
class ErrorFallbackWebViewClient extends WebViewClient {
    final PrivacyPolicyBinding binding;

    ErrorFallbackWebViewClient(PrivacyPolicyActivity privacyPolicyActivity, PrivacyPolicyBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // This overload is called on API 23 and above for errors on any resource of the page, not
        // only the main document. Any such error hides the whole view.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        binding.webView.setVisibility(View.GONE);
        binding.tvNoti.setVisibility(View.VISIBLE);
    }
}
