/*
 * Callbacks the address edit presenter uses to report an error message, a successful save or a
 * failed save.
 */
package com.selledex.shopc.application.my.deliveryaddr.b;

import com.selledex.shopc.base.mvp.BaseView;

public interface AddressEditView extends BaseView {
    void showError(String error);
    void onSaveSuccess();
    void onSaveFailed();
}
