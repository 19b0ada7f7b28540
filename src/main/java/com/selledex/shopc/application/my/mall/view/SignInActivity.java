/*
 * Shows the sign-in page in a WebView at an address taken from the system parameters. initData
 * asks SystemParamPresenter to load those parameters. When they arrive, showSystemParams adds the
 * stored user id, location and access-token check as query values to the first parameter's value
 * and loads the result. Both back paths set result code 400 before the screen closes. The
 * presenter's error, message and loading callbacks have no effect here.
 */
package com.selledex.shopc.application.my.mall.view;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.contract.SystemParamView;
import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.application.my.mall.presenter.SystemParamPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.List;

public class SignInActivity extends MvpActivity implements SystemParamView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    /**
     * Query part placed after the base address; showSystemParams builds it with += on this field.
     */
    private String url = "";

    public SignInActivity() {
    }

    @Override
    public void initData() {
        this.initToolbar(this.toolbar,"签到");
        ((SystemParamPresenter)this.presenter).loadSystemParams();
    }

    @Override
    protected void onBackClick() {
        // The toolbar back arrow reports the same result code as the hardware back button.
        this.setResult(400);
        super.onBackClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showSystemParams(List<SystemParamBean> sys) {
        // Only the first parameter is used; an empty list or a null first entry loads nothing, and
        // the status view is left as it was.
        if(ListUtils.isNotEmpty(sys) && sys.get(0)!=null) {
            String userId = PreferenceUtils.getUserInfo().getId();
            String lng = PreferenceUtils.getString3("lontitude", "");
            String lat = PreferenceUtils.getString3("latitude", "");
            String accessToken = PreferenceUtils.getString3("access_token", "");
            if(!TextUtils.isEmpty(sys.get(0).getParameterValue())){
                // Picks the separator so the first pair is valid: a base without "?" gets
                // "?activity=1", and a base that already has a query gets "&activity=1".
                if(sys.get(0).getParameterValue().contains("?")){
                    url+="&activity=1";
                }else {
                    url+="?activity=1";
                }

                // The user id is added only when an access token is stored, and the same id is
                // sent as both userId and customerId.
                if(!TextUtils.isEmpty(accessToken)){
                    url+="&userId="+userId;
                    url +="&customerId="+userId;
                }

                // Location is added only when both coordinates are stored.
                if(!TextUtils.isEmpty(lng)&&!TextUtils.isEmpty(lat)) {
                    url += "&latitude=" + lat + "&longitude=" + lng;
                }
            }

            // The fragment "#customer" goes last, after every query pair. For a base with no query
            // and no token or location, the result is the base + "?activity=1#customer".
            String url3 = sys.get(0).getParameterValue()+url+"#customer";
            LogUtils.logLong("signIn:"+url3);
            this.webView.loadUrl(url3);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);//打开javaScript支持
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            muView.c();
            // Installing a WebViewClient keeps link navigation inside this WebView, and its
            // onPageFinished callback ends the loading state.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url2) {
                    super.onPageFinished(view, url2);
                    muView.e();//关闭加载提示
                }
            });
        }
    }

    /**
     * Parameter errors are not shown to the user on this screen.
     */
    @Override
    public void showParamError(String msg) {

    }

    @Override
    public void hideParamLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onBackPressed() {
        this.setResult(400);
        this.finish();
        // The result is set before finishing so that the caller receives 400 and not the default
        // result.
        super.onBackPressed();
    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public SystemParamPresenter newPresenter() {
        return new SystemParamPresenter(this);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_view)
    WebView webView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

}
