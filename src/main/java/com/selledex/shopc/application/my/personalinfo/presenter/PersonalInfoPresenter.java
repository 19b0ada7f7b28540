/*
 * Connects the personal-info screens to PersonalInfoModel: loadInfo and updateInfo each start a
 * model request and turn the three DataListener outcomes into the matching PersonalInfoView calls.
 * Both view screens in this package use this presenter, and each calls only one of the two
 * methods.
 */
package com.selledex.shopc.application.my.personalinfo.presenter;

import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.application.my.personalinfo.contract.PersonalInfoView;
import com.selledex.shopc.application.my.personalinfo.model.PersonalInfoModel;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.PreferenceUtils;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView, PersonalInfoModel> {

    public PersonalInfoPresenter(PersonalInfoView view) {
        super(view);
    }

    @Override
    public PersonalInfoModel createModel() {
        return new PersonalInfoModel();
    }

    public void loadInfo(){

        model.fetchInfo(new DataListener<PersonalInfoBean>() {

            @Override
            public void onSuccess(PersonalInfoBean info) {
                // The view is called even with a null bean, but only a non-null bean is saved to
                // preferences, so this method never stores null user info.
                view.showPersonalInfo(info);
                if (null != info) {
                    PreferenceUtils.saveUserInfo(info);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onStart() {
                // onStart here means the request failed without a server message, so it ends the
                // load on the network-error path.
                view.onLoadComplete();
            }
        });

    }

    public void updateInfo(String nickName,String realName,String sex,String birthday){
        model.updateInfo(nickName, realName, sex, birthday, new DataListener() {

            @Override
            public void onSuccess(Object response) {
                view.onUpdateSuccess();
            }

            @Override
            public void onError(String msg) {
                view.showUpdateError(msg);
            }

            @Override
            public void onStart() {
                // Same mapping for updates: onStart ends the update on the network-error path.
                view.onUpdateComplete();
            }
        });

    }

}
