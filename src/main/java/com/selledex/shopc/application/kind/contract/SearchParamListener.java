/*
 * Reports a search parameter picked as a whole bean, or changed to a string at a position.
 */
package com.selledex.shopc.application.kind.contract;

import com.selledex.shopc.application.kind.pojo.SearchResultItemBean;

public interface SearchParamListener {
    void onParamSelected(SearchResultItemBean.B2CGoodsParamListBean bean);

    void onParamChanged(int position, String str);
}
