/*
 * Drives the phone-number change for an UpdatePhoneView by calling the matching UpdatePhoneModel
 * method and turning each listener callback into a view update. Every operation maps onError to
 * showError and maps onStart, which the model calls on transport failure, to showNetworkError;
 * only the success callback differs per step. The code requests pass the parsed string on to the
 * view. checkCode and updateMobile ignore the payload and only report success.
 */
package com.selledex.shopc.application.my.setting.presenter;

import com.selledex.shopc.application.my.setting.iview.UpdatePhoneView;
import com.selledex.shopc.application.my.setting.model.UpdatePhoneModel;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

public class UpdatePhonePresenter extends BasePresenter {

    public UpdatePhonePresenter(UpdatePhoneView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        // Delegating to newUpdatePhoneModel lets a subclass replace the model by overriding that
        // single method.
        return newUpdatePhoneModel();
    }

    public UpdatePhoneModel newUpdatePhoneModel(){
        return new UpdatePhoneModel();
    }

    /**
     * 请求验证
     */
    public void requestCode(String mobile){
        ((UpdatePhoneModel) model).requestCode(mobile,new DataListener<String>() {
            // The parsed string is handed to showCode unchanged.
            @Override
            public void onSuccess(String str) {
                ((UpdatePhoneView)view).showCode(str);
            }

            @Override
            public void onError(String value) {
                ((UpdatePhoneView)view).showError(value);
            }

            // Reached when the model's request fails, because the model turns onError into
            // onStart.
            @Override
            public void onStart() {
                ((UpdatePhoneView)view).showNetworkError();
            }
        });
    }

    /**
     * 检查验证码
     */
    public void checkCode(String mobile,String code){
        ((UpdatePhoneModel) model).checkCode(mobile,code,new DataListener(){
            // The raw listener delivers an Object, which is ignored; a successful parse only
            // triggers showCheckSuccess.
            @Override
            public void onSuccess(Object o) {
                ((UpdatePhoneView)view).showCheckSuccess();
            }

            @Override
            public void onError(String value) {
                ((UpdatePhoneView)view).showError(value);
            }

            @Override
            public void onStart() {
                ((UpdatePhoneView)view).showNetworkError();
            }
        });
    }

    /**
     * 获取新验证码
     */
    public void requestNewCode(String mobile){
        ((UpdatePhoneModel) model).requestNewCode(mobile,new DataListener<String>() {
            // Mirrors requestCode but reports through showNewCode, so the view can tell the two
            // code requests apart.
            @Override
            public void onSuccess(String str) {
                ((UpdatePhoneView)view).showNewCode(str);
            }

            @Override
            public void onError(String value) {
                ((UpdatePhoneView)view).showError(value);
            }

            @Override
            public void onStart() {
                ((UpdatePhoneView)view).showNetworkError();
            }
        });
    }

    /**
     * 更新
     */
    public void updateMobile(String oldMobile,String newMobile,String code){
        ((UpdatePhoneModel) model).updateMobile(oldMobile,newMobile,code,new DataListener() {
            // The payload is ignored here as well. The model sends oldMobile as oldMobilePhone and
            // newMobile as mobilePhone.
            @Override
            public void onSuccess(Object o) {
                ((UpdatePhoneView)view).showUpdateSuccess();
            }

            @Override
            public void onError(String value) {
                ((UpdatePhoneView)view).showError(value);
            }

            @Override
            public void onStart() {
                ((UpdatePhoneView)view).showNetworkError();
            }
        });
    }
}
