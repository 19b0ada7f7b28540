/*
 * Loads, refreshes and removes friends through the friend API and caches the loaded friends in
 * friendList. loadFriends and refreshFriends make the same request but drive different view
 * states: the first switches the view to its content, the second only stops refreshing. Each
 * non-empty result replaces the cached list and also seeds chat nicknames from shop names through
 * EaseChatHelper.
 */
package com.selledex.shopc.application.msg.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.b.SystemMsgView;
import com.selledex.shopc.application.msg.c.FriendApi;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;
import com.selledex.shopc.application.msg.pojo.FriendBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BaseModel;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendPresenter extends BasePresenter {
    /**
     * Kept as one instance; setFriendList refills it in place, so references from getFriendList
     * stay current.
     */
    List<FriendBean> friendList = new ArrayList<>();

   public FriendPresenter(SystemMsgView view) {
        super(view);
    }

    @Override
    public BaseModel newModel() {
        return createModel();
    }

    public FriendApi createModel() {
        return new FriendApi();
    }


    public void loadFriends(){
       ((FriendApi)model).getFriendList(new DataListener< List<FriendBean>>() {
           @Override
           public void onSuccess(List<FriendBean> data) {
               if (data != null && data.size() > 0) {
                   ((SystemMsgView) view).showContent();
                   setFriendList(data);
                   ((SystemMsgView) view).refreshList();
               }else{
                   ((SystemMsgView) view).showLoading();
               }
           }

           @Override
           public void onError(String error) {
               ((SystemMsgView)view).showError(error);
           }

           @Override
           public void onStart() {
               ((SystemMsgView)view).showNetworkError();
           }
       });
    }

    /**
     * stopRefresh runs first in every callback, so refreshing ends whatever the outcome; an empty
     * result keeps the old list.
     */
    public void refreshFriends(){
        ((FriendApi)model).getFriendList(new DataListener< List<FriendBean>>() {
            @Override
            public void onSuccess(List<FriendBean> data) {
                ((SystemMsgView) view).stopRefresh();
                if (data != null && data.size() > 0) {
                    setFriendList(data);
                    ((SystemMsgView) view).refreshList();
                }
            }

            @Override
            public void onError(String error) {
                ((SystemMsgView)view).stopRefresh();
            }

            @Override
            public void onStart() {
                ((SystemMsgView)view).stopRefresh();
            }
        });
    }


    /**
     * position is only captured for the success callback and handed to the view; only friendId is
     * sent to removeFriend.
     */
    public void removeFriend(final int position, String friendId) {
        ((FriendApi)model).removeFriend(friendId, new DataListener<String>() {
            @Override
            public void onSuccess(String data) {
                ((SystemMsgView)view).setUnreadCount(position);
            }

            @Override
            public void onError(String error) {
                ((SystemMsgView)view).showMessage(error);
            }

            @Override
            public void onStart() {
                ((SystemMsgView)view).showMessage(CommonUtils.getString2(R.string.do_fail));
            }
        });
    }


    public List<FriendBean> getFriendList() {
        return friendList;
    }

    /**
     * Iterates the argument, not the field, after copying; if both are the same object, clear
     * empties it and no nickname is saved.
     */
    public void setFriendList(List<FriendBean> friendList) {
        this.friendList.clear();
        this.friendList.addAll(friendList);

        // Store the shop name as nickname for friends that have none yet
        for (FriendBean bean : friendList){
            String nickName = EaseChatHelper.getInstance().getNickname(bean.getId());
            // A stored nickname equal to the id, ignoring case, counts as unset: for id "u1" and
            // stored "U1" the shop name is saved, while a stored "Bob" is left alone.
            if (nickName.equalsIgnoreCase(bean.getId())){
                EaseChatHelper.getInstance().saveNickname(bean.getId(), bean.getShopName());
            }
        }
    }
}
