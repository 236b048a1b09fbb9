/*
 * Shows the privacy policy as a web page under a title bar whose back image closes the screen.
 * onCreate inflates the view binding and sets it as the content view before init runs, so init can
 * reach its views. init sets the title, wires the back button, configures the WebView and its
 * client, and then loads one fixed page.
 */
package com.fenbenix.com.ui.activity.me;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityPrivacyBinding;

public class YSPolicyActivity extends YSBaseActivity {

    public YsActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init(){
        binding.titleText.setText(getString(R.string.ys_privacy));
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        // The settings and the client are set before loadUrl so that they already apply to the
        // first page load.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Invalid certificates are rejected
                handler.cancel();
            }
        });
        binding.webView.loadUrl("http://docs.example/doc/privacy.html");
    }

    public void onViewClicked(){
        finish();
    }
}
