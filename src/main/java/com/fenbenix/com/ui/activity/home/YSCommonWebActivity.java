/*
 * Reuses the privacy screen's layout; the page title and address come from the starting Intent and
 * are read once in onCreate.
 */
package com.fenbenix.com.ui.activity.home;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityPrivacyBinding;

/** A web page with a title bar and a back button: extras "title" and "url" (home banners). */
public class YSCommonWebActivity extends YSBaseActivity {

    public YsActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.backImage.setOnClickListener(v -> finish());
        // DOM storage lets pages use localStorage.
        binding.webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
