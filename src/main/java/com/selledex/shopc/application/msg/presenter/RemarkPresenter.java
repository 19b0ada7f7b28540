/*
 * Sends a new nickname for a friend id through the nickname API and reports every outcome to the
 * view through onError. onRequestStart is called on the view before the request is made.
 */
package com.selledex.shopc.application.msg.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.b.FindFriendView;
import com.selledex.shopc.application.msg.c.FriendNickApi;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BaseModel;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.CommonUtils;

public class RemarkPresenter extends BasePresenter {

   public RemarkPresenter(FindFriendView view) {
        super(view);
    }

    @Override
    public BaseModel newModel() {
        return createModel();
    }

    /**
     * Returns the concrete API type, which updateRemark casts model to before calling setNickName.
     */
    public FriendNickApi createModel() {
        return new FriendNickApi();
    }

    /**
     * On success the view receives null in onError, so its implementation has to accept null
     * before hideLoading runs.
     */
    public void updateRemark(String id , String nickname){
        ((FindFriendView)view).onRequestStart();
        ((FriendNickApi)model).setNickName(id, nickname, new DataListener<String>() {
            @Override
            public void onSuccess(String data) {
                ((FindFriendView)view).onError(null);
                ((FindFriendView)view).hideLoading();
            }

            @Override
            public void onError(String error) {
                ((FindFriendView)view).onError(error);
            }

            @Override
            public void onStart() {
                ((FindFriendView)view).onError(CommonUtils.getString2(R.string.do_fail));
            }
        });
    }

}
