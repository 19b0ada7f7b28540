/*
 * Main messaging screen with two tabs, messages and friends, each backed by a fragment that
 * CommonTabLayout shows in frame_layout. The two toolbar images open friend search and, for a
 * result, the add-friend screen. When AddFriendActivity returns result code 1, the friend fragment
 * reloads. ApiClient's cancelAll runs when the screen is destroyed.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.helper.TabEntity;
import com.selledex.shopc.application.msg.view.fragment.FriendFragment;
import com.selledex.shopc.application.msg.view.fragment.MsgFragment;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.ActivityUtils;

import java.util.ArrayList;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * tabTitles, unselectedIcons, selectedIcons and the fragments list are matched by index, so
     * adding a tab means extending all four in the same order.
     */
    private String[] tabTitles = {"消息", "好友"};

    private int[] unselectedIcons = {
            R.mipmap.msg_msg_unpressed,
            R.mipmap.msg_friend_unpressed};
    private int[] selectedIcons = {
            R.mipmap.msg_msg_pressed,
            R.mipmap.msg_friend_pressed};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    MsgFragment msgFragment;
    FriendFragment friendFragment;

    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initData() {
        initToolbarWithImages(toolbar, "消息", R.mipmap.msg_seek, R.mipmap.msg_add);
        msgFragment = new MsgFragment();
        fragments.add(msgFragment);
        friendFragment = new FriendFragment();
        fragments.add(friendFragment);
        // Builds one TabEntity per title, e.g. index 0 pairs "消息" with msg_msg_pressed as the
        // selected icon and msg_msg_unpressed as the unselected one.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        // The fragment list must be in the same order as tabEntities, since tab i shows
        // fragments.get(i) in frame_layout.
        tabLayout.setTabData(tabEntities, this, R.id.frame_layout, fragments);

    }

    @OnClick({R.id.action_img_right_sub, R.id.action_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_img_right_sub:
                ActivityUtils.startActivity(this, FindFriendActivity.class);
                break;
            case R.id.action_img_right:
                // Request code 1 is the value onActivityResult checks before reloading friends.
                ActivityUtils.startActivityForResult(this, AddFriendActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1: AddFriendActivity sets result 1 only in hideLoading, and the null
        // check covers a result arriving before initData has created the fragment.
        if (requestCode == 1 && resultCode == 1 && friendFragment != null) {
            friendFragment.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiClient.getInstance().cancelAll();
    }

    /**
     * Without the super call, nothing is written into outState, so the framework keeps no view or
     * fragment state for this screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }
}
