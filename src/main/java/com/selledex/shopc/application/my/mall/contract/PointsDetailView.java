/*
 * Adds to PageView a single callback that receives a loaded PojoDetaiBean for the points detail
 * screen.
 */
package com.selledex.shopc.application.my.mall.contract;

import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.base.mvp.PageView;

public interface PointsDetailView extends PageView {

    void showDetail(PojoDetaiBean pojoDetaiBean);

}
