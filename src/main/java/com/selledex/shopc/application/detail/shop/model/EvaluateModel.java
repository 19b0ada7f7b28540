/*
 * Fetches one shop's details and pages of its evaluations through the shared ApiClient, and parses
 * each JSON reply into a typed object for the caller's DataListener. loadFirstEvaluatePage stores
 * the evaluation type in a field. Later loadEvaluatePage calls send that same type again, so the
 * first-page call has to run first for the filter to reach the pages after it. A transport failure
 * reaches the listener through onStart, with no error text.
 */
package com.selledex.shopc.application.detail.shop.model;

import android.text.TextUtils;

import com.selledex.shopc.application.detail.shop.pojo.EvaluatePojo;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

public class EvaluateModel extends LogUploader {

	/**
	 * The filter saved by the last loadFirstEvaluatePage call; while it is null, no evaluateType
	 * parameter is sent.
	 */
	String evaluateType;

	public void loadShopInfo(String shopId, final DataListener<ShopDetailBean> listener) {
		// Uses the no-login endpoint when the stored access_token is null or empty, and the login
		// endpoint otherwise.
		String url = TextUtils.isEmpty(PreferenceUtils.getString3("access_token", null)) ? "https://api.shop.example/shopc/nologin/shop/getInfo.json" : "https://api.shop.example/shopc/login/shop/getInfo.json";

		// Parameters are put on the shared ApiClient instance before the postUrl call that sends
		// the request.
		ApiClient.getInstance().putParam("id", shopId);
		ApiClient.getInstance().postUrl(url, new ResultListener() {
			@Override
			public void onSuccess(String result) {
				JsonUtils.parseObject(result, ShopDetailBean.class, listener);
			}

			@Override
			public void onError(String error) {
				// A transport failure calls the listener's onStart instead of its onError.
				listener.onStart();
			}
		});
	}

	public void loadFirstEvaluatePage(String shopId, String type, final DataListener<EvaluatePojo> listener) {
		// Saved before it is used, so that loadEvaluatePage can send the same filter for the pages
		// that follow.
		this.evaluateType = type;
		if (evaluateType != null) {
			ApiClient.getInstance().putParam("evaluateType", evaluateType);
		}
		// The page size is fixed at 10 rows, and the first page is always page 1.
		ApiClient.getInstance().putParam("rows", "10");
		ApiClient.getInstance().putParam("page", "1");
		ApiClient.getInstance().putParam("shopId", shopId);
		ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/shop/getEvaluate.json", new ResultListener() {
			@Override
			public void onSuccess(String result) {
				JsonUtils.parseObject(result, EvaluatePojo.class, listener);
			}

			@Override
			public void onError(String error) {
				listener.onStart();
			}
        });
	}

	public void loadEvaluatePage(String shopId, int page, final DataListener<EvaluatePojo> listener) {
		if (evaluateType != null) {
			ApiClient.getInstance().putParam("evaluateType", evaluateType);
		}
		ApiClient.getInstance().putParam("rows", "10");
		// The page number is sent as decimal text; for example, 3 becomes "3".
		ApiClient.getInstance().putParam("page", page + "");
		ApiClient.getInstance().putParam("shopId", shopId);
		ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/shop/getEvaluate.json", new ResultListener() {
			@Override
			public void onSuccess(String result) {
				JsonUtils.parseObject(result, EvaluatePojo.class, listener);
			}

			@Override
			public void onError(String error) {
				listener.onStart();
			}
        });
	}

}
