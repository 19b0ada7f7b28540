/*
 * Message screen container. A ViewPager holds two child fragments, system messages first and chat
 * conversations second, and a TabLayout labels them. The title list is written in the same order
 * as the fragments are added, so each tab sits over its page.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.adapter.TabPagerAdapter;
import com.selledex.shopc.base.activity.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息Fragment
 */

public class MsgFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.content_view)
    ViewPager viewpager;

    SystemMsgFragment systemMsgFragment;
    /**
     * Holds a ChatConversationFragment whatever its name says. FriendFragment is not used on this
     * screen.
     */
    ChatConversationFragment friendFragment;
    /**
     * Created with the fragment and filled only in initView.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView() {
        systemMsgFragment = new SystemMsgFragment();
        fragments.add(systemMsgFragment);
        friendFragment = new ChatConversationFragment();
        fragments.add(friendFragment);
        ArrayList<String> strings = new ArrayList<>(Arrays.asList("系统消息", "好友消息"));
        // The child fragment manager ties the pages to this fragment and not to the hosting
        // activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, strings);
        viewpager.setAdapter(adapter);
        // setupWithViewPager takes its tab titles from the pager's adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewpager);
    }
}
