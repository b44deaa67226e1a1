/*
 * Opens the page given in the "url" extra inside a WebView, with the "title" extra as its heading.
 * The chrome client drives a progress bar while pages load. Back, from the key or the header icon,
 * steps through the WebView history before closing the activity.
 */
package com.oblator.kavvo.ui.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityWebBinding;

/**
 * Shows the page at the "url" extra under the "title" extra (the user agreement and privacy
 * pages). Links open in the same view, and back steps back through them before closing.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set to white before the layout is inflated.
        setStatusColor(R.color.white);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this);
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        // Without a WebViewClient, clicked links would go to an external browser instead of this
        // view.
        binding.wb.setWebViewClient(new WebViewClient());
        binding.wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.pbBloggerWeb.setProgress(newProgress);
                // The bar stays visible until loading reaches 100 and is then removed from the
                // layout.
                binding.pbBloggerWeb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing url leaves the WebView blank, but the title is still shown.
        if (url != null) {
            binding.wb.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // The header arrow goes through the same history-aware back handling as the system
            // key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Closing happens only once there is no earlier page left in the WebView history.
        if (binding.wb.canGoBack()) {
            binding.wb.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
