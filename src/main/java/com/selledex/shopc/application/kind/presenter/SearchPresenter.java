/*
 * Links a SearchView to a SearchModel and forwards each search with its page, row count and
 * parameters. A result goes to showSearchResult along with the caller's position, passed through
 * unchanged; errors go to onFail, and onStart, which the model uses for failures other than a null
 * reply, goes to onNoData.
 */
package com.selledex.shopc.application.kind.presenter;

import com.selledex.shopc.application.kind.contract.SearchView;
import com.selledex.shopc.application.kind.model.SearchModel;
import com.selledex.shopc.application.kind.pojo.SearchParamBean;
import com.selledex.shopc.application.kind.pojo.SearchResultBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

/**
 * 描述：搜索
 */
public class SearchPresenter extends BasePresenter {

    @Override
    public LogUploader createModel() {
        return buildModel();
    }

    public SearchPresenter(SearchView view) {
        super(view);
    }

    public SearchModel buildModel() {
        return new SearchModel();
    }

    /**
     * position is used only to tag the result handed back to the view; page, rows and the
     * parameter bean go to the model.
     */
    public void searchGoods(final int position, int page, String rows, SearchParamBean searchParamBean) {
        ((SearchModel) model).searchGoods(page, rows, searchParamBean, new DataListener<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean bean) {
                ((SearchView) view).showSearchResult(position, bean);
            }

            @Override
            public void onError(String message) {
                ((SearchView) view).onFail(message);
            }

            @Override
            public void onStart() {
                ((SearchView) view).onNoData();
            }
        });
    }
}
