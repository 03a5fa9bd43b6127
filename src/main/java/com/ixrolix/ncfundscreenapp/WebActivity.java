/*
 * Shows one web page in a WebView, under a title bar with a close button and a progress bar; the
 * address and an optional title arrive as intent extras. onCreate reads both extras before
 * InitViews runs, because InitViews loads the address straight away.
 */
package com.ixrolix.ncfundscreenapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrolix.ncfundscreenapp.databinding.ActivityWebBinding;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

public class WebActivity extends BaseActivity {

    private ActivityWebBinding mBinding;
    private String WebPath, WebTitle;
    private final String TAG = "FundWebAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Both extras are read before InitViews, which loads WebPath; an extra that is absent
        // gives null.
        WebPath = getIntent().getStringExtra("FundWebPath");
        WebTitle = getIntent().getStringExtra("FundWebTitle");
        // TextUtils.isEmpty treats null and "" the same way, so a missing or empty title keeps
        // whatever text the layout already shows.
        if (!TextUtils.isEmpty(WebTitle))
            mBinding.webTitle.setText(WebTitle);
        InitViews();
        InitOnClicked();
    }

    private void InitOnClicked() {
        mBinding.webClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    void InitViews() {
        // Settings and clients are set before loadUrl so that they apply to the first page load as
        // well.
        InitWebSet();
        Log.d(TAG, String.format("WEB=%s", WebPath));
        mBinding.web.loadUrl(WebPath);
    }

    @Override
    void RefreshLoginStatus() {
    }

    private void InitWebSet() {
        WebSettings settings = mBinding.web.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A cached copy is used only while it is fresh, so changed pages are fetched again.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Lets page scripts call window.open without a user gesture; it takes effect only because
        // JavaScript is turned on above.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        mBinding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is filled, then reset to 0 with false as the second argument,
                // then hidden, so the next load starts from an empty bar; any lower value shows
                // the bar again and moves it.
                if (newProgress == 100) {
                    mBinding.webProgress.setProgress(newProgress);
                    mBinding.webProgress.setProgress(0, false);
                    mBinding.webProgress.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.webProgress.setVisibility(View.VISIBLE);
                    mBinding.webProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mBinding.web.setWebViewClient(new QMUIWebViewClient(true, true));
    }
}
