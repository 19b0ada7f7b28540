/*
 * View contract for the detail page: PageView's calls plus showDetail for a loaded DetailBean.
 */
package com.selledex.shopc.application.detail.goods.view;

import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.mvp.PageView;

public interface GoodsDetailView extends PageView {

    void showDetail(DetailBean detailBean);
}
