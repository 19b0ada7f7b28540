/*
 * Loads shop details and changes whether the user follows a shop, posting through the shared
 * ApiClient and passing the results to a DataListener. Shop details are parsed into a
 * ShopDetailBean, while follow changes go to JsonUtils.parseResult for a String result. A
 * transport failure calls the listener's onStart.
 */
package com.selledex.shopc.application.detail.shop.model;

import android.text.TextUtils;

import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

public class FollowModel extends LogUploader {

	public void loadShopInfo(String shopId, final DataListener<ShopDetailBean> listener) {
		// Uses the no-login endpoint when the stored access_token is null or empty, and the login
		// endpoint otherwise.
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

	public void updateFollow(String shopId, boolean isFollow, final DataListener<String> listener) {
		// shopId is set once, before the branch, so both the add and the remove request carry it.
		ApiClient.getInstance().putParam("shopId", shopId);
		// true posts to the add-follow endpoint and false to the remove-follow endpoint; both use
		// the same callbacks.
		if (isFollow) {
			ApiClient.getInstance().postUrl("https://api.shop.example/shopc/follow/addShop.json", new ResultListener() {
				@Override
				public void onSuccess(String result) {
					JsonUtils.parseResult(result, listener);
				}

				@Override
				public void onError(String error) {
					listener.onStart();
				}
			});
		} else {
			ApiClient.getInstance().postUrl("https://api.shop.example/shopc/follow/removeShop.json", new ResultListener() {
				@Override
				public void onSuccess(String result) {
					JsonUtils.parseResult(result, listener);
				}

				@Override
				public void onError(String error) {
					listener.onStart();
				}
			});
		}
	}

}
