/*
 * Runs the captcha login flow and the code request for the login screen. After a successful login
 * it stores the token and phone number, then fetches the user profile. When the chat helper is not
 * yet logged in, it also creates an IM account and logs in to it. Two flags record whether the
 * profile and the IM login are done. notifyIfReady fires onLoginComplete only when both are true,
 * clearing them first. An IM login failure calls ApiClient.cancelAll.
 */
package com.selledex.shopc.application.login.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.login.view.LoginView;
import com.selledex.shopc.application.login.model.LoginModel;
import com.selledex.shopc.application.login.pojo.EMUserPojo;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

/**
 * LoginPresenter
 */
public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

    /**
     * userInfoLoaded turns true once a profile response arrives, even a null bean. imLoggedIn
     * turns true after IM login succeeds or when the helper was already logged in.
     */
    private boolean userInfoLoaded;
    private boolean imLoggedIn;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel();
    }

    public void login(final String phone, String code) {
        model.loginByCaptcha(phone, code, new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                // Whatever string JsonUtils.parseResult hands over is stored unchanged as the
                // access token.
                saveToken(json);
            }

            private void saveToken(String access_token) {
                PreferenceUtils.putString2("access_token", access_token);
                PreferenceUtils.putString2("userName", phone);
                // The profile fetch and the IM setup both start here and may finish in either
                // order. Each side calls notifyIfReady, so whichever finishes last triggers
                // completion.
                loadUserInfo();
                if (!EaseChatHelper.getInstance().isLoggedIn()) {
                    loadImUser();
                } else {
                    // Already logged in to IM, so this half is marked done at once and completion
                    // waits only on the profile.
                    imLoggedIn = true;
                    notifyIfReady();
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        });
    }

    private void loadUserInfo() {
        model.fetchPersonalInfo(new DataListener<PersonalInfoBean>() {
            @Override
            public void onSuccess(PersonalInfoBean bean) {
                if (bean != null) {
                    //保存个人信息
                    PreferenceUtils.saveUserInfo(bean);
                    // The id is lowercased and used as the key for both the nickname and the
                    // avatar, and the avatar is stored as an empty string.
                    String userId = bean.getId().toLowerCase();
                    EaseChatHelper.getInstance().saveNickname(userId, bean.getNickName());
                    EaseChatHelper.getInstance().saveAvatar(userId, "");
                } else {
                    view.showError("个人信息获取异常");
                }
                // Set even after the null-bean error above, so login can still complete without
                // stored profile data.
                userInfoLoaded = true;
                notifyIfReady();
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
                // Kept false, so the notifyIfReady call below does nothing and onLoginComplete
                // does not fire for this attempt.
                userInfoLoaded = false;
                notifyIfReady();
            }

            @Override
            public void onStart() {
                view.hideLoading();
                userInfoLoaded = false;
                notifyIfReady();
            }
        });
    }

    private void loadImUser() {
        model.createImUser(new DataListener<EMUserPojo>() {
            @Override
            public void onSuccess(EMUserPojo pojo) {
                // User name and password must both be present. Otherwise the do_fail message is
                // shown, no IM login is tried and imLoggedIn stays false.
                if (pojo != null && pojo.getUserName() != null && pojo.getPassword() != null) {
                    loginIm(pojo.getUserName(), pojo.getPassword());
                } else {
                    view.showError(CommonUtils.getString2(R.string.do_fail));
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onStart() {
                // LoginModel reports transport errors through onStart, so this shows the network
                // error string instead of only hiding the loading view.
                view.showError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    private void loginIm(String userName, String password) {
        model.loginIm(userName, password, new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                imLoggedIn = true;
                notifyIfReady();
            }

            @Override
            public void onError(String msg) {
                // Cancels ApiClient requests through clearSession and leaves imLoggedIn false, so
                // onLoginComplete does not fire; preferences are not touched here.
                clearSession();
                view.showError(msg);
            }

            @Override
            public void onStart() {
                // LoginModel.loginIm never calls onStart, but it is handled like the error case
                // except that loading is hidden and no message is shown.
                clearSession();
                view.hideLoading();
            }
        });
    }

    public void requestCode(String phone) {
        model.requestCode(phone, new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                view.onCodeSent();
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        });
    }

    private void notifyIfReady() {
        if (userInfoLoaded && imLoggedIn) {
            // Both flags are cleared before the view is notified, so a repeat call fires again
            // only after both are set anew.
            userInfoLoaded = false;
            imLoggedIn = false;
            view.onLoginComplete();
        }
    }

    private void clearSession() {
        ApiClient.getInstance().cancelAll();
    }
}
