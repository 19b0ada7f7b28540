/*
 * View contract for the app-update flow: the view shows the update info and the APK download
 * progress as an int percentage.
 */
package com.selledex.shopc.application.main.contract;

import com.selledex.shopc.application.main.pojo.UpdataPojo;
import com.selledex.shopc.base.mvp.BaseView;

/**
 * 用于App更新
 */

public interface  UpdateView extends BaseView{

    void showUpdate(UpdataPojo updateInfo);//展示更新的内容

    void showProgress(int percent);//展示apk的下载进度
}
