/*
 * Callbacks for search outcomes: a result bean tagged with the caller's position, a failure
 * message, or no data.
 */
package com.selledex.shopc.application.kind.contract;

import com.selledex.shopc.application.kind.pojo.SearchResultBean;
import com.selledex.shopc.base.mvp.BaseView;

/**
 * 搜索界面
 */
public interface SearchView extends BaseView {

    void showSearchResult(int position, SearchResultBean bean);

    void onFail(String str);

    void onNoData();
}
