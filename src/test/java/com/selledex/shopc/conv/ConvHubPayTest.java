/*
 * Checks the convenience hub's six service tiles, its fuel card entry and its banner, then the
 * WeChat pay callback screen. payResult builds a PayResp and has the WeChat SDK's MMessageActV2
 * send it to WXPayEntryActivity. It then returns the intent Robolectric captured, and the entry
 * screen is started with that intent. The "isCs" preference decides whether a successful payment
 * opens PaySuccessActivity; a cancelled payment opens nothing.
 */
package com.selledex.shopc.conv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.view.ConvenienceServicesActivity;
import com.selledex.shopc.application.my.convenienceservices.view.FixedlineBroadbandActivity;
import com.selledex.shopc.application.my.convenienceservices.view.FuelCardActivity;
import com.selledex.shopc.application.my.convenienceservices.view.MobileTrafficActivity;
import com.selledex.shopc.application.my.convenienceservices.view.PaySuccessActivity;
import com.selledex.shopc.application.my.convenienceservices.view.TelephoneBillActivity;
import com.selledex.shopc.application.my.convenienceservices.view.WegActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.mall.MallAppTest;
import com.selledex.shopc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The convenience hub and the WeChat pay result. */
public class ConvHubPayTest extends MallAppTest {

    @Test
    public void hubShowsBannersAndOpensEachService() {
        user("13800004301");
        ConvenienceServicesActivity a = start(ConvenienceServicesActivity.class, intent(ConvenienceServicesActivity.class));
        GridView grid = a.findViewById(R.id.gridview_cs_btn);
        // Six tiles: tiles 3, 4 and 5 all open WegActivity and are told apart by "data" = index −
        // 3, that is 0, 1 and 2.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("燃气费", text(grid.getAdapter().getView(5, null, grid), R.id.tv_cs_btn_text));
        Class<?>[] opens = {TelephoneBillActivity.class, MobileTrafficActivity.class, FixedlineBroadbandActivity.class,
                WegActivity.class, WegActivity.class, WegActivity.class};
        for (int i = 0; i < 6; i++) {
            // No view is passed, so position and id are both i, which is enough for the hub's item
            // listener.
            grid.performItemClick(null, i, i);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            if (i >= 3) assertEquals(i - 3, next.getIntExtra("data", -1));
        }
        assertEquals(FuelCardActivity.class.getName(), clicked(a, a.findViewById(R.id.rl_cs_fuel_card)).getComponent().getClassName());
        // The banner's first child is its ViewPager, which holds two pages.
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick(); // the hub sets no banner listener: a tap does nothing
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertTrue(!a.isFinishing());
    }

    /** WeChat answers the payment the way its SDK sends it back to the app. */
    static Intent payResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is written into a Bundle, the form MMessageActV2.Args carries to the target
        // class.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(app, args);
        // MMessageActV2.send starts an activity, which Robolectric records instead of launching,
        // so it is read back as the next started activity.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void paidRechargeShowsThePaySuccessPageAndBackGoesToTheHub() {
        PreferenceUtils.putBoolean2("isCs", true);
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_OK));
        // ERR_OK with isCs true finishes the entry screen after it starts the success page.
        assertTrue(entry.isFinishing());
        Intent next = shadowOf(entry).getNextStartedActivity();
        PaySuccessActivity ok = start(PaySuccessActivity.class, next);
        assertEquals("支付成功", text(ok, R.id.tv_cs_pay_success_tip));
        // Back from the success page starts the hub and finishes the page.
        ok.onBackPressed();
        assertEquals(ConvenienceServicesActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ok.isFinishing());
    }

    @Test
    public void cancelledOrShopPaymentDoesNotShowIt() {
        PreferenceUtils.putBoolean2("isCs", true);
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_USER_CANCEL));
        // ERR_USER_CANCEL starts nothing even when isCs is true.
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        PreferenceUtils.putBoolean2("isCs", false);
        // With isCs false, even ERR_OK starts nothing, though the entry screen still finishes.
        entry = start(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_OK));
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }
}
