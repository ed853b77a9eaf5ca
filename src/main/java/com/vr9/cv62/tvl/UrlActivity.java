/*
 * Loads the address saved under myUrl into a WebView and closes when iv_back is tapped.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * 网页：打开 MainActivity.openUrl 存下的 myUrl
 */
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is read only once, at creation; a later change to myUrl needs a new
        // UrlActivity.
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
        addClick(new int[]{R.id.iv_back}, view -> finish());
    }
}
