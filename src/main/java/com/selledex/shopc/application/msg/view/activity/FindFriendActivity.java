/*
 * Keyword search over friends: the right-hand action sends the trimmed keyword to
 * FindFriendPresenter.loadFindList, and the presenter reports back through the FriendListView
 * callbacks. The list adapter wraps the list returned by presenter.getFindList, so changes the
 * presenter makes to that list appear once showEmpty4 calls notifyDataSetChanged. Tapping a result
 * opens ChatActivity for that entry's friendsId.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.a.FindAdapter;
import com.selledex.shopc.application.msg.b.FriendListView;
import com.selledex.shopc.application.msg.presenter.FindFriendPresenter;
import com.selledex.shopc.application.msg.pojo.FindBean;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ToastUtils;

public class FindFriendActivity extends MvpActivity<FindFriendPresenter> implements
        FindAdapter.OnFindItemClickListener,
        FriendListView {
    @BindView(R.id.word_et)
    EditText wordEt;
    @BindView(R.id.content_view)
    ListView listView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    FindAdapter adapter;


    @Override
    public FindFriendPresenter newPresenter() {
        return new FindFriendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_find;
    }

    @Override
    public void initData() {
        // Built in initData, after the presenter exists, because it takes presenter.getFindList().
        adapter = new FindAdapter(this, R.layout.item_friend_find, presenter.getFindList(), this);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.view_return, R.id.action_text_right})
    public void onViewClicked(View view) {
        String word;
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.action_text_right:
                word = wordEt.getText().toString().trim();
                // An empty keyword only warns and keeps the screen open, leaving the previous
                // results as they were.
                if (TextUtils.isEmpty(word)) {
                    ToastUtils.showShortToast("请填写搜索关键字");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(wordEt.getWindowToken(), 0);//强制隐藏键盘
                adapter.setKeyword(word);
                muView.c();
                presenter.loadFindList(word);
                break;
        }
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String msg) {
        // Empty messages are not shown, but muView.b() runs either way.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShortToast(msg);
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    @Override
    public void stopRefresh() {
        muView.a();
    }

    @Override
    public void showEmpty4() {
        // Only refreshes the adapter rows; it does not touch muView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, FindBean findBean) {
        // Opens the chat for the tapped entry, passing its friendsId as a string extra.
        ActivityUtils.startActivityWithString(this, ChatActivity.class, findBean.getFriendsId());
    }
}
