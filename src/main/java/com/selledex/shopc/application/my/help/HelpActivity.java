/*
 * Shows a help page in a WebView. The title and the page address arrive as the intent extras
 * "data1" and "data2". The toolbar is set up with the title and then hidden, and the close button
 * ends the activity. Two MultipleStatusView calls bracket the page load: one runs before the
 * WebViewClient is attached, and the other runs from onPageFinished.
 */
package com.selledex.shopc.application.my.help;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.base.activity.BaseActivity;

/**
 * 帮助中心界面
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * Overridden with an empty body and no super call, so nothing runs here for the status bar on
     * this screen.
     */
    @Override
    protected void initStatusBar() {

    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("data1");
        String url = getIntent().getStringExtra("data2");

        initToolbar(toolbar, title);
        // The toolbar gets the title from initToolbar but is hidden right after, so the title
        // never shows and closing goes through close_btn.
        toolbar.setVisibility(View.GONE);
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        muView.c();
        // onPageFinished is the only place muView.e() is called, so it runs after every page that
        // finishes, including pages opened from links inside the WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                muView.e();
            }
        });
    }

    @OnClick(R.id.close_btn)
    public void onViewClicked() {
        finish();
    }
}
