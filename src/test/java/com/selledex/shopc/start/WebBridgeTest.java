/*
 * Tests of BaseWebActivity opened with a title and an address, as from the home tab. The tests get
 * the WebView as content_view's first child and the JsBridge from the WebView shadow under the
 * name "android", then call the bridge's methods directly, as page scripts would. They check the
 * activities that get started, the toasts shown, and the coupons, visit log and link handling
 * recorded in server state or returned by the WebView client.
 */
package com.selledex.shopc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.application.main.contract.JsBridge;
import com.selledex.shopc.base.activity.BaseWebActivity;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The H5 activity page (BaseWebActivity, as the home tab opens it) calling the app through JsBridge. */
public class WebBridgeTest extends AppTest {

    static BaseWebActivity open() {
        server();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("data1", "限时特惠")
                .putExtra("data2", "http://wxactivity.mall.example/sale?activity=1&userId=&latitude=&longitude=#customer");
        return start(BaseWebActivity.class, i);
    }

    static WebView view(BaseWebActivity web) {
        // This relies on the activity adding its WebView as the first child of content_view.
        return (WebView) ((ViewGroup) web.findViewById(R.id.content_view)).getChildAt(0);
    }

    static JsBridge page(BaseWebActivity web) {
        return (JsBridge) shadowOf(view(web)).getJavascriptInterface("android");
    }

    static Intent opened(BaseWebActivity web) {
        // Idling first lets any work the bridge call queued on the main looper finish before the
        // started intent is read.
        idle();
        return shadowOf(web).getNextStartedActivity();
    }

    @Test
    public void pageSearchesAndClaimsCouponHeldOnServer() {
        login("13900000401");
        BaseWebActivity web = open();
        assertEquals("限时特惠", ((TextView) web.findViewById(R.id.title_center)).getText().toString());
        JsBridge js = page(web);
        js.seekGoods("香蕉");
        Intent search = opened(web);
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("香蕉", search.getStringExtra("data1"));
        assertEquals("", search.getStringExtra("data2"));

        js.addCoupon("4001");
        idle();
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> held = server.state.userByPhone("13900000401").list("coupons");
        assertEquals("4001", held.get(0).getString("couponid"));
        // A second claim of the same coupon is refused, and the user's coupon list stays at one
        // entry.
        js.addCoupon("4001");
        idle();
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(1, held.size());
    }

    @Test
    public void pageOpensGoodsAndShopDetailAndCloses() {
        BaseWebActivity web = open();
        page(web).goodsDetail("3002", "2001");
        Intent goods = opened(web);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2001", goods.getStringExtra("data1"));
        assertEquals("3002", goods.getStringExtra("data2"));
        // Opening goods detail from the page also finishes the web activity. The server's upload
        // log records the visit, with the target page as its last entry.
        assertTrue(web.isFinishing());
        List<JSONObject> log = server.state.list("uploadLog");
        assertEquals("商品详情页", log.get(log.size() - 1).getString("topage"));

        // A new activity is opened because the first one has finished.
        web = open();
        page(web).shopDetail("2002");
        Intent shop = opened(web);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2002", shop.getStringExtra("data"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageFollowsLinksOnItsOwnHostOnly() {
        WebView view = view(open());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A link on the start address's host is loaded in the WebView; a link to another host is
        // not.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://wxactivity.mall.example/fruit"));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://news.example/today"));
    }
}
