/*
 * Hosts a ChatFragment for a one-to-one conversation with the user whose id arrives in the "data"
 * extra. Opening a chat with a different user through a new intent replaces this screen. Backing
 * out of a chat that is alone in its task opens MsgActivity.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.hyphenate.util.EasyUtils;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;
import com.selledex.shopc.application.msg.permission.PermissionHelper;
import com.selledex.shopc.application.msg.view.fragment.ChatFragment;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.utils.LogUtils;

public class ChatActivity extends BaseActivity {
    /**
     * Shared by all chat screens: set in initData and reset to null in onDestroy, so the most
     * recently created screen is the one it refers to.
     */
    public static ChatActivity instance;
    String toChatUsername;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ChatFragment chatFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {
        LogUtils.logLong("toChatUsername--------->" + toChatUsername);
        // The launching intent must have extras and carry the partner's id under "data";
        // getExtras() is dereferenced directly.
        toChatUsername = getIntent().getExtras().getString("data");
        // The title is the cached nickname, or the raw id when no nickname is cached.
        initToolbar(toolbar, EaseChatHelper.getInstance().getNickname(toChatUsername));
        instance = this;
        chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        // The fragment reads chatType and userId from these arguments; chatType is fixed at 1 for
        // every chat opened here.
        args.putInt("chatType", 1);
        args.putString("userId", toChatUsername);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    protected void initStatusBar() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // enter to chat activity when click notification bar, here make sure only one chat activity
        String username = intent.getStringExtra("data");
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
        // isSingleActivity is true when this is the only activity in the task, e.g. after
        // launching from a notification, and in that case the message list is started so the user
        // lands there.
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, MsgActivity.class));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not passed on; PermissionHelper receives only the permission names
        // and the grant results.
        PermissionHelper.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }


}
