/*
 * Receives the WeChat SDK's result callback. The SDK is handed the launching intent in onCreate,
 * or a later one in onNewIntent, and then calls onResp. A successful payment opens
 * PaySuccessActivity only when the isCs flag is set in preferences, and every response then
 * finishes this activity.
 */
package com.selledex.shopc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selledex.shopc.application.my.convenienceservices.view.PaySuccessActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：便民服务的订单（isCs）支付成功后进入充值完成页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent consistent with the intent just handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed payments, non-payment responses and successes without the flag all just close the
        // screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK
                && PreferenceUtils.getBoolean2("isCs", false)) {
            ActivityUtils.startActivityWithString(this, PaySuccessActivity.class, "支付成功");
        }
        finish();
    }
}
