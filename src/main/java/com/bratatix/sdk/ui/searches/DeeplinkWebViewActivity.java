/*
 * Shows a link in an in-app WebView with JavaScript on, under a toolbar with an up arrow;
 * afterViews needs url and webView to be set first.
 */
package com.bratatix.sdk.ui.searches;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;

/**
 * Opens a provider's deep link inside the app, when Configuration.isOpenDeeplinkInWebView is set.
 * DeeplinkWebViewActivity_ sets the layout, reads the "URL" extra and binds the web view.
 */
public class DeeplinkWebViewActivity extends AppCompatActivity {

    String url;

    WebView webView;

    void afterViews() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.com_bratatix_sdk_deeplink_activity_title);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        // A WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // A null url leaves the page empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
