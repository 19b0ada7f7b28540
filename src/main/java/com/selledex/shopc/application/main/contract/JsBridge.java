/*
 * Exposes page actions to JavaScript in a WebView: page script can call each @JavascriptInterface
 * method here by name. The navigation methods cast the stored context to Activity and open the
 * search, goods or shop screens, and some of them finish the current screen. addCoupon posts to
 * the server through the shared ApiClient and reports the outcome with toasts. When a presenter is
 * present, opening a goods detail also uploads a log entry.
 */
package com.selledex.shopc.application.main.contract;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.pojo.BasicPojo;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.FileUtils;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Js调Java方法实现类
 */
public class JsBridge {
    /**
     * Must be an Activity, because every navigation method and closeActivity cast it; any other
     * Context throws ClassCastException on the first such call.
     */
    private Context context;

    /**
     * May be null; goodsDetail checks it before uploading a log, and no other method uses it.
     */
    private MainPresenter presenter;

    public JsBridge(final Context con, MainPresenter presenter) {
        this.context = con;
        this.presenter = presenter;
    }

    /**
     * 搜索商品
     */
    @JavascriptInterface
    public void seekGoods(String keyword) {
        // Writes an empty string for flag.txt through FileUtils before navigating; goodsDetail,
        // shopDetail and openShopListByCategory do the same.
        FileUtils.writeFile("flag.txt", "");
        LogUtils.logLong("开始跳转");
        // The keyword goes in the first string extra and the second is left empty;
        // openShopListByCategory fills the opposite slot, so the two entry points reach the same
        // screen through different extras.
        ActivityUtils.startActivityWithTwoStrings((Activity) context, SearchResultActivity.class, keyword, "");
    }

    /**
     * 商品详情
     */
    @JavascriptInterface
    public void goodsDetail(String goodsId,String shopId) {
        FileUtils.writeFile("flag.txt", "");
        if (presenter!=null){
            presenter.uploadLog("活动","activity.html","商品详情页","product.html",shopId);
        }
        // The extras go shop id first and goods id second, the reverse of this method's parameter
        // order, and the calling screen is finished.
        ActivityUtils.startActivityWithTwoStringsAndFinish((Activity) context, GoodsDetailActivity.class, shopId, goodsId);
    }

    /**
     * 店铺详情
     */
    @JavascriptInterface
    public void shopDetail(String shopId) {
        FileUtils.writeFile("flag.txt", "");
        ActivityUtils.startActivityWithStringAndFinish((Activity) context, ShopDetailActivity.class, shopId);
    }

    /**
     * 领取优惠券
     */
    @JavascriptInterface
    public void addCoupon(String couponId) {
        // Raw map serialised by fastjson; for example, couponId "c1" becomes
        // {"couponid":"c1","getway":"02"}, with key order not guaranteed.
        Map map = new HashMap();
        map.put("couponid", couponId);
        map.put("getway", "02");
        // The body is set on the shared ApiClient singleton as parameter "data", so it must be in
        // place before postUrl sends the request.
        ApiClient.getInstance().putParam("data", JSON.toJSONString(map));
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/user/coupon/add.json", new ResultListener() {
            @Override
            public void onSuccess(String mesJson) {
                // Three outcomes: a success toast, the server's own error text, or a generic
                // failure message when the response does not parse into an object.
                BasicPojo pojo = JSON.parseObject(mesJson, BasicPojo.class);
                if (pojo != null && pojo.isSuccess()) {
                    ToastUtils.showShortToast("优惠券领取成功");
                } else if (pojo != null && !pojo.isSuccess()) {
                    ToastUtils.showShortToast(pojo.getError());
                } else {
                    ToastUtils.showShortToast(CommonUtils.getString2(R.string.do_fail));
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShortToast(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    /**
     * 按照店铺类型跳转至列表
     */
    @JavascriptInterface
    public void openShopListByCategory(String type) {
        FileUtils.writeFile("flag.txt", "");
        ActivityUtils.startActivityWithTwoStrings((Activity) context, SearchResultActivity.class, "", type);
    }

    /**
     * 供应链商品
     */
    @JavascriptInterface
    public void openB2bGoods(String goodsId) {
        LogUtils.logLong("goodsId--------->" + goodsId);
    }

    /**
     * 供应链优惠券
     *
     */
    @JavascriptInterface
    public void getB2bCoupon(String couponId) {
        LogUtils.logLong("couponId--------->" + couponId);
    }

    /**
     * 关闭本页面
     *
     */
    @JavascriptInterface
    public void closeActivity() {
        ((Activity) context).finish();
    }


    /**
     * Overwrites flag.txt in the app's external files directory with msg, encoded in the platform
     * default charset; any exception is caught and ignored, so the caller gets no failure signal.
     */
    public static void putLog(String msg) {
        File file;
        FileOutputStream fos;
        try {
            file = new File(App.getInstance().getApplicationContext().getExternalFilesDir(null), "flag.txt");
            fos = new FileOutputStream(file);
            byte[] bytes = msg.getBytes();
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
        }
    }
}
