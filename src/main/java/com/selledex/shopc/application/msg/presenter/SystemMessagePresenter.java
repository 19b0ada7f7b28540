/*
 * Pages through system messages: loadMessages and refreshMessages fetch the first page and replace
 * messageList, while loadMoreMessages asks for the page after lastPage and appends. lastPage
 * records the most recent non-empty page, so it is the only state linking a load to the next
 * loadMore. The view is told to redraw after every accepted page.
 */
package com.selledex.shopc.application.msg.presenter;

import com.selledex.shopc.application.msg.b.MsgDetailView;
import com.selledex.shopc.application.msg.c.SystemMsgApi;
import com.selledex.shopc.application.msg.pojo.SystemBean;
import com.selledex.shopc.application.msg.pojo.SystemPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BaseModel;
import com.selledex.shopc.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessagePresenter extends BasePresenter {
    List<SystemBean> messageList = new ArrayList<>();
    /**
     * Null until a load or refresh returns a non-empty page; loadMoreMessages reads its page
     * number, so calling it earlier throws a NullPointerException.
     */
    SystemPojo lastPage;
   public SystemMessagePresenter(MsgDetailView view) {
        super(view);
    }

    @Override
    public BaseModel newModel() {
        return createModel();
    }

    public SystemMsgApi createModel() {
        return new SystemMsgApi();
    }

    public void loadMessages(){
       ((SystemMsgApi)model).getSystemList(new DataListener<SystemPojo>() {
           @Override
           public void onSuccess(SystemPojo data) {
               // A page counts only if its data list is non-null and non-empty; otherwise lastPage
               // and messageList keep their values.
               if(data != null && data.getData() != null && data.getData().size() > 0){
                   lastPage = data;
                   setMessageList(data.getData());
                   ((MsgDetailView) view).refreshList();
                   ((MsgDetailView) view).showContent();
               }else{
                   ((MsgDetailView) view).showLoading();
               }
           }

           @Override
           public void onError(String error) {
               ((MsgDetailView)view).showError(error);
           }

           @Override
           public void onStart() {
               ((MsgDetailView)view).showNetworkError();
           }
       });
    }

    /**
     * Same request as loadMessages, but stopRefresh runs first in every callback and an empty page
     * changes nothing.
     */
    public void refreshMessages(){
        ((SystemMsgApi)model).getSystemList(new DataListener<SystemPojo>() {
            @Override
            public void onSuccess(SystemPojo data) {
                ((MsgDetailView) view).stopRefresh();
                if(data != null && data.getData() != null && data.getData().size() > 0){
                    lastPage = data;
                    setMessageList(data.getData());
                    ((MsgDetailView) view).refreshList();
                }
            }

            @Override
            public void onError(String error) {
                ((MsgDetailView)view).stopRefresh();
            }

            @Override
            public void onStart() {
                ((MsgDetailView)view).stopRefresh();
            }
        });
    }

    public void loadMoreMessages() {
        // The next page is pageNo + 1 sent as a string: with lastPage at page 2 the request asks
        // for "3". If page 3 is empty, lastPage stays at 2 and the next call asks for "3" again.
        int pageNo = lastPage.getPageNo();
        ((SystemMsgApi)model).getSystemListByPage((pageNo+1) + "", new DataListener<SystemPojo>() {
            @Override
            public void onSuccess(SystemPojo data) {
                ((MsgDetailView) view).stopRefresh();
                if(data != null && data.getData() != null && data.getData().size() > 0){
                    lastPage = data;
                    // Appends rather than replacing, so earlier pages stay in the list in the
                    // order they were fetched.
                    messageList.addAll(data.getData());
                    ((MsgDetailView) view).refreshList();
                }
            }

            @Override
            public void onError(String error) {
                ((MsgDetailView)view).stopRefresh();
            }

            @Override
            public void onStart() {
              ((MsgDetailView)view).stopRefresh();
            }
        });
    }


    public List<SystemBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<SystemBean> messageList) {
        this.messageList.clear();
        this.messageList.addAll(messageList);
    }
}
