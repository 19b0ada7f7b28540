/*
 * Drives a shop's evaluation list: it loads shop details and evaluation pages through
 * EvaluateModel and pushes the results to a ShopDetailPresenter view. The first page replaces the
 * cached evaluates list and shows the counts for each rating. Later pages are appended, and the
 * last stored paging object gives the next page number. getEvaluates returns the live list that
 * both loads change.
 */
package com.selledex.shopc.application.detail.shop.presenter;

import com.selledex.shopc.application.detail.shop.model.EvaluateModel;
import com.selledex.shopc.application.detail.shop.pojo.EvaluateBean;
import com.selledex.shopc.application.detail.shop.pojo.EvaluatePojo;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.application.detail.shop.view2.ShopDetailPresenter;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePresenter extends BasePresenter {

	/**
	 * The last non-empty page received; its pageNo sets the page number of the next request.
	 */
	EvaluatePojo.GoodsEvaluateBean evaluatePaging;
	/**
	 * The live list that getEvaluates hands out; setEvaluates and loadMoreEvaluates change it in
	 * place instead of replacing it.
	 */
	List<EvaluateBean> evaluates = new ArrayList<>();

	public EvaluatePresenter(ShopDetailPresenter shopDetailPresent) {
		super(shopDetailPresent);
	}

	@Override
	public LogUploader createModel() {
		// The methods below cast model to EvaluateModel, so this has to keep returning that type.
		return buildModel();
	}

	public EvaluateModel buildModel() {
		return new EvaluateModel();
	}

	public void loadShopInfo(String shopId) {
		((EvaluateModel) model).loadShopInfo(shopId, new DataListener<ShopDetailBean>() {
			@Override
			public void onSuccess(ShopDetailBean result) {
				if (result != null) {
					((ShopDetailPresenter)view).showShopDetail(result);
				}
			}

			@Override
			public void onError(String error) {
			}

			@Override
			public void onStart() {
			}
		});
	}

	public void loadEvaluates(String shopId, String type) {
		((EvaluateModel) model).loadFirstEvaluatePage(shopId, type, new DataListener<EvaluatePojo>() {
			@Override
			public void onSuccess(EvaluatePojo result) {
				if (result != null) {
					((ShopDetailPresenter)view).updateCartItem(result.getTotalEvaluateCount(), result.getPositiveEvaluateCount(), result.getModerateEvaluateCount(), result.getNegativeEvaluateCount());
					// Only a non-empty page replaces the list and the paging. A missing or empty
					// page shows showLoading2 and leaves the earlier list and paging unchanged.
					if (result.getGoodsEvaluatePaging() != null && result.getGoodsEvaluatePaging().getData() != null && result.getGoodsEvaluatePaging().getData().size() > 0) {
						evaluatePaging = result.getGoodsEvaluatePaging();
						setEvaluates(result.getGoodsEvaluatePaging().getData());

						((ShopDetailPresenter)view).showError();
						((ShopDetailPresenter)view).hideLoading();
					} else {
						((ShopDetailPresenter)view).showLoading2();
					}
				} else {
					((ShopDetailPresenter)view).showLoading2();
				}
			}

			@Override
			public void onError(String error) {
				((ShopDetailPresenter)view).showMessage(error);
			}

			// Reached when the model's request fails in transport.
			@Override
			public void onStart() {
				((ShopDetailPresenter)view).showEmpty();
			}
		});
	}

	public void loadMoreEvaluates(String shopId) {
		// Defaults to page 2 when no page has been stored yet; otherwise it asks for pageNo + 1,
		// so pageNo 3 gives page 4.
		int page = 2;
		if (evaluatePaging != null) {
			page = evaluatePaging.getPageNo() + 1;
		}
		((EvaluateModel) model).loadEvaluatePage(shopId, page, new DataListener<EvaluatePojo>() {
			@Override
			public void onSuccess(EvaluatePojo result) {
				((ShopDetailPresenter)view).hideLoading3();

				// A missing or empty page changes nothing, so the paging stays where it was and
				// the next call asks for the same page number again.
				if (result == null || result.getGoodsEvaluatePaging() == null || result.getGoodsEvaluatePaging().getData() == null || result.getGoodsEvaluatePaging().getData().size() <= 0) {
				} else {
					evaluatePaging = result.getGoodsEvaluatePaging();
					// Appends instead of replacing, so the list grows by the number of items in
					// each page.
					evaluates.addAll(result.getGoodsEvaluatePaging().getData());
					((ShopDetailPresenter)view).showError();
				}
			}

			@Override
			public void onError(String error) {
				((ShopDetailPresenter)view).hideLoading3();
			}

			@Override
			public void onStart() {
				((ShopDetailPresenter)view).hideLoading3();
			}
		});
	}

	public List<EvaluateBean> getEvaluates() {
		return evaluates;
	}

	public void setEvaluates(List<EvaluateBean> evaluates) {
		// Clearing and then copying keeps the same list instance that getEvaluates already handed
		// out.
		this.evaluates.clear();
		this.evaluates.addAll(evaluates);
	}
}
