/*
 * PageView plus a pair of callbacks that show or hide a sign-in success state.
 */
package com.selledex.shopc.application.my.mall.contract;

import com.selledex.shopc.base.mvp.PageView;

public interface SignView extends PageView {

    void showSuccess();

    void hideSuccess();
}
