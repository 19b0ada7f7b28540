/*
 * Marker view contract that adds nothing beyond BaseView.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.base.mvp.BaseView;

public interface ConvenienceView extends BaseView {
}
