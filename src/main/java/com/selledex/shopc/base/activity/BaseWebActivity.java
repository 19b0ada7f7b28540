/*
 * Runs a web page inside the app, with a WebView that is built in code and placed into the
 * content_view layout once it is configured. The toolbar title comes from the "data1" extra. The
 * start address comes from the "data2" extra, which is read again for each link check. A JsBridge
 * holding this activity and its MainPresenter is exposed to the page's scripts. Until the page has
 * no more history, the back key steps back through the page, and the WebView is released when the
 * activity is destroyed.
 */
package com.selledex.shopc.base.activity;

import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.main.contract.JsBridge;
import com.selledex.shopc.application.main.contract.MainPresenter;
import com.selledex.shopc.base.mvp.BaseView;

/**
 * H5活动页：extra "data1" 为标题，"data2" 为地址；页面通过JsBridge调用原生方法，只在该地址的主机内跳转
 */
public class BaseWebActivity extends MvpActivity<MainPresenter> implements BaseView {

    private WebView webView;
    private MultipleStatusView muView;

    @Override
    public Object createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_base;
    }

    @Override
    public void initData() {
        initToolbar((Toolbar) findViewById(R.id.toolbar), getIntent().getStringExtra("data1"));
        muView = (MultipleStatusView) findViewById(R.id.mu_view);
        muView.c();
        // The view is created here rather than inflated from the layout, so the settings, bridge
        // and client are in place before it is shown or loaded.
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // WebView makes a bound object visible only from the next page load on, so the bridge has
        // to be added before the loadUrl below.
        webView.addJavascriptInterface(new JsBridge(this, presenter), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge stays with the host the page was opened at; a link elsewhere is not loaded
                return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("data2")).getHost());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                muView.e();
            }
        });
        ((LinearLayout) findViewById(R.id.content_view)).addView(webView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Loading comes last so that the first page already has both the client and the bridge.
        webView.loadUrl(getIntent().getStringExtra("data2"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is consumed only while the page has history to go back to. Otherwise the
        // default handling leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, which releases the view the
        // activity created itself.
        webView.destroy();
        super.onDestroy();
    }
}
