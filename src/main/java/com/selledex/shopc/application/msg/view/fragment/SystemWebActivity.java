/*
 * Shows a system message's HTML in an AgentWeb view. initView reads the title and markup from the
 * "data1" and "data2" extras, builds the web view inside the container and loads the markup as
 * page data. When the page finishes, the status view switches. The back key goes to the web view
 * first, and pause, resume and destroy are passed on to AgentWeb's lifecycle. agentWeb is set only
 * in initView, so those overrides depend on initView having run.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.main.contract.MainPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.mvp.BaseView;
import com.just.library.AgentWeb;

/**
 * 通用的加载H5网页页面
 *
 */
public class SystemWebActivity extends MvpActivity implements BaseView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_view)
    LinearLayout container;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    /**
     * Created in initView and used by the key handling and every lifecycle override below.
     */
    protected AgentWeb agentWeb;

    @Override
    public MainPresenter buildPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_base;
    }

    /**
     * {@link #onKeyDown(int, KeyEvent)}
     * 处理了 Web页面的回退，
     * 需要 Activity 重写 onKeyDown
     **/
    @Override
    public void initView() {
        muView.c();
        String title = getIntent().getStringExtra("data1");
        String html = getIntent().getStringExtra("data2");
        setupToolbar(toolbar, title);
        // Both -1 values equal MATCH_PARENT, so the web view fills the container.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setWebViewClient(new WebPageClient())
                .setSecutityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(html);
        // The string is loaded as HTML with about:blank as its base, so relative links have no
        // origin to resolve against.
        agentWeb.getLoader().loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
    }

    /**
     * Only onPageFinished is overridden here. It switches the status view once the page finishes,
     * which replaces the state set at the start of initView.
     */
    private class WebPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            muView.e();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb takes the key, returning true ends it here. Otherwise the activity's default
        // handling runs, which closes the screen for back.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // AgentWeb is paused before the activity, while onResume below resumes it before the
        // activity as well.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Here the activity's onDestroy runs before the web view is torn down, the opposite order
        // from onPause.
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }
}
