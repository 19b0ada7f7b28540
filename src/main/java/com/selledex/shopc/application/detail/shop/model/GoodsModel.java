/*
 * Requests shop details, the shop's goods grouped by category, and cart-count changes, each
 * through the shared ApiClient, and gives the parsed objects to a DataListener. The shop-details
 * and goods-list requests choose an anonymous or a logged-in endpoint depending on whether an
 * access_token is stored. Every request reports a transport failure by calling the listener's
 * onStart, which carries no error text.
 */
package com.selledex.shopc.application.detail.shop.model;

import android.text.TextUtils;

import com.selledex.shopc.application.detail.pojo.CartShopBean;
import com.selledex.shopc.application.detail.shop.pojo.GoodsPojo;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

public class GoodsModel extends LogUploader {

	public void loadShopInfo(String shopId, final DataListener<ShopDetailBean> listener) {
		// A null or empty stored access_token selects the no-login endpoint.
		String url = TextUtils.isEmpty(PreferenceUtils.getString3("access_token", null)) ? "https://api.shop.example/shopc/nologin/shop/getInfo.json" : "https://api.shop.example/shopc/login/shop/getInfo.json";

		ApiClient.getInstance().putParam("id", shopId);
		ApiClient.getInstance().postUrl(url, new ResultListener() {
			@Override
			public void onSuccess(String result) {
				JsonUtils.parseObject(result, ShopDetailBean.class, listener);
			}

			@Override
			public void onError(String error) {
				listener.onStart();
			}
		});
	}

	public void loadGoodsList(String shopId, final DataListener<GoodsPojo> listener) {
		// Makes the same token test as loadShopInfo, but the logged-in case uses this request's
		// own path.
		String url = TextUtils.isEmpty(PreferenceUtils.getString3("access_token", null)) ? "https://api.shop.example/shopc/nologin/shop/getCategoryGoodsList.json" : "https://api.shop.example/shopc/islogin/shop/getCategoryGoodsList.json";
		ApiClient.getInstance().putParam("shopId", shopId);
		ApiClient.getInstance().postUrl(url, new ResultListener() {
			@Override
			public void onSuccess(String result) {
				JsonUtils.parseObject(result, GoodsPojo.class, listener);
			}

			@Override
			public void onError(String error) {
				listener.onStart();
			}
		});
	}

	/**
	 * count is sent as the goodsCount text, and the reply is parsed into a CartShopBean that holds
	 * the cart amounts and goods lines.
	 */
	public void updateCartCount(String shopId, String goodsId, int count, final DataListener<CartShopBean> listener) {
		ApiClient.getInstance().putParam("shopId", shopId);
		ApiClient.getInstance().putParam("goodsId", goodsId);
		ApiClient.getInstance().putParam("goodsCount", String.valueOf(count));
		// isSelected is always sent as "1" with this update, whatever the count.
		ApiClient.getInstance().putParam("isSelected", "1");
		ApiClient.getInstance().postUrl("https://api.shop.example/shopc/shoppingCart/setSelectCount.json", new ResultListener() {
			@Override
			public void onSuccess(String result) {
				JsonUtils.parseObject(result, CartShopBean.class, listener);
			}

			@Override
			public void onError(String error) {
				listener.onStart();
			}
		});
	}

}
