/*
 * Connects MyView to MyModel for the account screen. Each load method passes an anonymous
 * DataListener to the model and forwards its outcome to the view. onSuccess goes to a show method,
 * onError to an error method, and onStart, which the model calls on network failure, to a failure
 * method. Personal info is also cached in preferences and copied to the chat helper. The casts of
 * model and view assume they were built from newModel and a MyView.
 */
package com.selledex.shopc.application.my.my.presenter;

import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.application.my.my.contract.MyView;
import com.selledex.shopc.application.my.my.model.MyModel;
import com.selledex.shopc.application.my.my.pojo.OrderNumBean;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;

import java.util.List;

/**
 * 我的页面逻辑
 */
public class MyPresenter extends BasePresenter {
    public MyPresenter(MyView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        // Delegates to newModel, whose return type is MyModel, so a subclass overriding newModel
        // still yields the type the load methods cast to.
        return newModel();
    }

    public MyModel newModel() {
        return new MyModel();
    }

    /**
     * 加载个人信息
     */
    public void loadPersonalInfo() {
        ((MyModel) model).loadPersonalInfo(new DataListener<PersonalInfoBean>() {
            @Override
            public void onSuccess(PersonalInfoBean bean) {
                ((MyView) view).showPersonalInfo(bean);
                // The view is updated before this check, so a null bean still reaches
                // showPersonalInfo, which ignores it; only a non-null bean is saved and copied to
                // the chat helper.
                if (bean!=null){
                    PreferenceUtils.saveUserInfo(bean);
                    // The chat username is the user id lowercased, so an id of "U12AB" is stored
                    // under "u12ab"; the nickname and an empty avatar string are saved under that
                    // key.
                    String username=bean.getId().toLowerCase();
                    EaseChatHelper.getInstance().saveNickname(username,bean.getNickName());
                    EaseChatHelper.getInstance().saveAvatar(username,"");
                }
            }

            @Override
            public void onError(String msg) {
                ((MyView) view).showPersonalInfoError(msg);
            }

            // Entered when the model reports a network error, not at the start of the request.
            @Override
            public void onStart() {
                ((MyView) view).onPersonalInfoFailed();
            }
        });
    }

    /**
     * 获取订单数量
     */
    public void loadOrderCount() {
        ((MyModel) model).loadOrderCount(new DataListener<OrderNumBean>() {
            @Override
            public void onSuccess(OrderNumBean bean) {
                ((MyView) view).showOrderCount(bean);
            }

            @Override
            public void onError(String msg) {
                ((MyView) view).showOrderCountError(msg);
            }

            @Override
            public void onStart() {
                ((MyView) view).onOrderCountFailed();
            }
        });
    }

    /**
     * 获取积分开关状态
     */
    public void loadIntegralSwitch(){
        ((MyModel)model).loadIntegralSwitch(new DataListener<List<SystemParamBean>>() {
            // Left empty, so a network failure while checking the switch gives no feedback; only a
            // listener onError is logged below.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<SystemParamBean> bean) {
                ((MyView) view).showIntegralSwitch(bean);
            }

            @Override
            public void onError(String msg) {
                LogUtils.logError("isOpenIntegral:" + msg);
            }
        });
    }

}
