package com.selledex.shopc.application.my.personalinfo.contract;

import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.mvp.BaseView;

/**
 * Callbacks shared by the info screen and the single-field editor; each screen acts on only the
 * load or the update half.
 */
public interface PersonalInfoView extends BaseView {

    void showPersonalInfo(PersonalInfoBean info);
    void showError(String msg);
    // called when the info request fails without a server message
    void onLoadComplete();
    void onUpdateSuccess();
    void showUpdateError(String msg);
    // called when the update request fails without a server message
    void onUpdateComplete();


}
