/*
 * Runs a keyword friend search and keeps the latest non-empty result in findList, which
 * getFindList exposes to the view. A search that returns nothing leaves the previous list
 * untouched and only stops the view's refresh.
 */
package com.selledex.shopc.application.msg.presenter;

import com.selledex.shopc.application.msg.b.FriendListView;
import com.selledex.shopc.application.msg.c.FindFriendApi;
import com.selledex.shopc.application.msg.pojo.FindBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BaseModel;
import com.selledex.shopc.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FindFriendPresenter extends BasePresenter {
    /**
     * The same list instance is kept for the presenter's lifetime; setFindList refills it in
     * place, so a reference taken from getFindList sees every later result.
     */
    List<FindBean> findList = new ArrayList<>();

   public FindFriendPresenter(FriendListView view) {
        super(view);
    }

    @Override
    public BaseModel newModel() {
        return createModel();
    }

    public FindFriendApi createModel() {
        return new FindFriendApi();
    }


    public void loadFindList(String keyword){
        ((FindFriendApi)model).searchFriends(keyword, new DataListener< List<FindBean>>() {
            @Override
            public void onSuccess(List<FindBean> data) {
                if (data != null && data.size() > 0) {
                    ((FriendListView) view).hideLoading();
                    setFindList(data);
                    ((FriendListView) view).showEmpty4();
                }else{
                    ((FriendListView) view).stopRefresh();
                }
            }

            @Override
            public void onError(String error) {
                ((FriendListView)view).showMessage(error);
            }

            @Override
            public void onStart() {
                ((FriendListView)view).showEmpty();
            }
        });
    }

    public List<FindBean> getFindList() {
        return findList;
    }

    /**
     * Clears before copying, so passing the presenter's own list back in leaves it empty.
     */
    public void setFindList(List<FindBean> findList) {
        this.findList.clear();
        this.findList.addAll(findList);
    }
}
