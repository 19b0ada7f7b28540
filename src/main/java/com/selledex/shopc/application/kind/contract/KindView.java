/*
 * Callbacks for category outcomes: the parsed list, a failure message, or an empty result.
 */
package com.selledex.shopc.application.kind.contract;

import com.selledex.shopc.application.kind.pojo.KindBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

/**
 * 分类界面
 */
public interface KindView extends BaseView {

    void showKinds(List<KindBean> list);


    void onFail(String str);


    void onEmpty();
}
