/*
 * Looks up a user by keyword and, depending on the first match, either sends a friend request for
 * the same keyword or reports why not. searchUser shows loading first; addFriend is called only
 * from the search's success callback, so a request always follows a completed search. All feedback
 * reaches the view as toasts.
 */
package com.selledex.shopc.application.msg.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.b.AddFriendView;
import com.selledex.shopc.application.msg.c.AddFriendApi;
import com.selledex.shopc.application.msg.pojo.AddBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BaseModel;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.List;

public class AddFriendPresenter extends BasePresenter {

   public AddFriendPresenter(AddFriendView view) {
        super(view);
    }

    @Override
    public BaseModel newModel() {
        return createModel();
    }

    public AddFriendApi createModel() {
        return new AddFriendApi();
    }

    public void searchUser(final String keyword) {
        ((AddFriendView)view).showLoading();
        ((AddFriendApi)model).checkAddFriend(keyword, new DataListener<List<AddBean>>() {
            @Override
            public void onSuccess(List<AddBean> data) {
                // Only the first element of the result list is inspected; a null list, an empty
                // list or a null first element all count as no user found.
                if(data == null || data.size() <= 0 || data.get(0) == null)
                    ((AddFriendView)view).showToast("未查询到此用户");
                else {
                    AddBean addBean = data.get(0);
                    // The flag decides the branch: 0 sends the friend request for the searched
                    // keyword, 1 means the user is already a friend, and any other value gets a
                    // separate refusal toast without a request.
                    if (addBean.getISADDED() == 0)
                        addFriend(keyword);
                    else if (addBean.getISADDED() == 1)
                        ((AddFriendView) view).showToast("此用户已经是您的好友");
                    else
                        ((AddFriendView) view).showToast("无法添加该用户为好友");
                }
            }

            @Override
            public void onError(String error) {
                ((AddFriendView)view).showToast(error);
            }

            @Override
            public void onStart() {
                ((AddFriendView)view).showToast(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    private void addFriend(String mobile){
        ((AddFriendApi)model).addFriendByMobile(mobile, new DataListener<String>() {
            @Override
            public void onSuccess(String data) {
                ((AddFriendView)view).showToast("添加好友成功");
                ((AddFriendView)view).hideLoading();
            }

            @Override
            public void onError(String error) {
                ((AddFriendView)view).showToast(error);
            }

            @Override
            public void onStart() {
                ((AddFriendView)view).showToast(CommonUtils.getString2(R.string.net_error));
            }
        });
    }
}
