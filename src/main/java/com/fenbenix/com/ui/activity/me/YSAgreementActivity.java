package com.fenbenix.com.ui.activity.me;

import android.os.Bundle;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityPrivacyBinding;

/**
 * Shows the user agreement page (the same address as the document app's) in the privacy screen's
 * layout.
 */
public class YSAgreementActivity extends YSBaseActivity {

    public YsActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(getString(R.string.ys_agreement));
        binding.backImage.setOnClickListener(v -> finish());
        // Without a WebViewClient, a link that navigates away may be handed to another app.
        binding.webView.loadUrl(getString(R.string.user_agreement_html));
    }
}
