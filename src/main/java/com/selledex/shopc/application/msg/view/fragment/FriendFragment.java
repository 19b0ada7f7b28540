/*
 * Friend list tab. The presenter owns the list that the adapter shows, so this fragment only
 * starts loads and notifies the adapter after the presenter has changed the data. initView needs
 * the views already bound: it builds the adapter over the presenter's list, starts the first load
 * and attaches a top-edge refresh. Each row can open the chat, start SetRemarkActivity for a
 * result, or ask the presenter to delete the friend. A remark result is applied to the row saved
 * in clickedPosition.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.a.FriendAdapter;
import com.selledex.shopc.application.msg.b.SystemMsgView;
import com.selledex.shopc.application.msg.pojo.FriendBean;
import com.selledex.shopc.application.msg.presenter.FriendPresenter;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.application.msg.view.activity.SetRemarkActivity;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class FriendFragment extends MvpFragment implements FriendAdapter.FriendActionListener, SystemMsgView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_view)
    SwipyRefreshLayout swipyLayout;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    /**
     * Built over the presenter's own list object and keeps no copy, so changes the presenter makes
     * appear after a notify call.
     */
    FriendAdapter adapter;

    /**
     * Written in onRemarkClick and read in onActivityResult. If the list changes between the two,
     * the result goes to whatever row is at that index by then.
     */
    int clickedPosition;//点击的位置

    @Override
    public FriendPresenter buildPresenter() {
        return new FriendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    public void initView() {
        // 布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 固定Item大小
        recyclerView.setHasFixedSize(true);

        /*
        * 设置adapter
        */
        adapter = new FriendAdapter(getActivity(), R.layout.item_friend, ((FriendPresenter) presenter).getFriendList(), this);
        // The adapter is attached before loadFriends, so results that arrive later only need a
        // notify call.
        recyclerView.setAdapter(adapter);
        /*
        * 设置SwipyRefreshLayout
        * */
        muView.c();
        ((FriendPresenter) presenter).loadFriends();
        // Only a pull from the top edge refreshes. Other directions are ignored, so this list
        // never loads further pages.
        swipyLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                //下拉刷新
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    ((FriendPresenter) presenter).refreshFriends();
                }
            }
        });
    }

    /**
     * Lets other code repeat the first load, with the same state switch and loadFriends call as
     * initView.
     */
    public void reload() {
        muView.c();
        ((FriendPresenter) presenter).loadFriends();
    }

    //点击聊天
    @Override
    public void onItemClick(int position, FriendBean friend) {
        // The chat screen gets only the friend's id as its string argument.
        ActivityUtils.startActivityWithString(getActivity(), ChatActivity.class, friend.getId());
    }

    //设置备注
    @Override
    public void onRemarkClick(int position, FriendBean friend) {
        clickedPosition = position;
        // Request code 1 matches the check in onActivityResult.
        ActivityUtils.startFragmentForResultWithString(getActivity(), this,
                SetRemarkActivity.class, friend.getId(), 1);
    }

    //删除
    @Override
    public void onDeleteClick(int position, FriendBean friend) {
        ((FriendPresenter) presenter).removeFriend(position, friend.getId());
    }

    /**
     * Removes the row at adapterPosition. It announces the removal, rebinds the rows from that
     * position onward, then drops the entry from the shared list. Example: with five friends and
     * position 1, the range covers four rows (5 - 1) before the list shrinks to four.
     */
    @Override
    public void setUnreadCount(int adapterPosition) {
        adapter.notifyItemRemoved(adapterPosition);
        // The size is read before the entry is removed, so the guard passes for any index that
        // exists in the list.
        if(adapterPosition <= ((FriendPresenter) presenter).getFriendList().size()) {
            adapter.notifyItemRangeChanged(adapterPosition, ((FriendPresenter) presenter).getFriendList().size()-adapterPosition);
        }
        ((FriendPresenter) presenter).getFriendList().remove(adapterPosition);
    }

    @Override
    public void showContent() {
        muView.e();
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
        muView.b();
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
    }

    @Override
    public void showNetworkError() {
        muView.d();
    }

    @Override
    public void showLoading() {
        muView.a();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        swipyLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. SetRemarkActivity sets result 1 only after a successful update, so
        // leaving that screen without saving changes nothing here.
        if (requestCode == 1 && resultCode == 1) {
            //设置成功, 更新备注
            FriendBean friend = (FriendBean) ((FriendPresenter) presenter).getFriendList().get(clickedPosition);
            // The new remark is stored as the friend's nickname, and only that row is rebound.
            friend.setFriendNickname(data.getStringExtra("key"));

            adapter.notifyItemChanged(clickedPosition);
        }
    }
}
