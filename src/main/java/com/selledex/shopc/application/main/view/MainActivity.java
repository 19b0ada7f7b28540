/*
 * Home screen that hosts four tab fragments (HomeFragment, KindFragment, CartFragment, MyFragment)
 * switched by a radio group, with a badge for the cart count. initData runs the start-up work: it
 * opens the guide on first launch, requests push binding and an update check, registers a receiver
 * for cart-refresh broadcasts, builds the fragments and attaches the badge. MainPresenter reports
 * back through showProgress for the cart count and showUpdate for release data. onNewIntent either
 * jumps to the tab or screen named in the "data" extra or, when there is no extra, treats the call
 * as a login or logout and rebuilds the fragments.
 */
package com.selledex.shopc.application.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.cart.view2.CartFragment;
import com.selledex.shopc.application.home.homepage.view2.HomeFragment;
import com.selledex.shopc.application.jpush.BindService;
import com.selledex.shopc.application.kind.view.KindFragment;
import com.selledex.shopc.application.main.contract.UpdateView;
import com.selledex.shopc.application.main.data.ApkDownloader;
import com.selledex.shopc.application.main.dialog.ApkInstallDialog;
import com.selledex.shopc.application.main.dialog.UpdateDownloadDialog;
import com.selledex.shopc.application.main.pojo.UpdataPojo;
import com.selledex.shopc.application.main.presenter.MainPresenter;
import com.selledex.shopc.application.my.allorder.view.AllOrderActivity;
import com.selledex.shopc.application.my.mall.view.MallActivity;
import com.selledex.shopc.application.my.my.view.MyFragment;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.callback.DownloadListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.io.File;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends MvpActivity implements UpdateView {
    @BindView(R.id.main_radiogroup)
    RadioGroup rg;
    @BindView(R.id.badge_layout)
    RelativeLayout badgeLayout;
    QBadgeView badgeView;

    /**
     * Index into fragments of the tab now shown. switchFragment hides fragments[currentTab] before
     * it shows the new tab.
     */
    private int currentTab;// 当前Tab页面索引
    private Fragment[] fragments;
    /**
     * Set by the deferred cart broadcast and consumed in onResume, so the count reload waits until
     * the activity is back in the foreground.
     */
    private boolean pendingRefresh;

    @Override
    protected void onSaveInstanceState(Bundle outState) {}

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.d(this, null);
    }

    @Override
    public void initData() {
        // A default of true means a missing preference counts as first launch. The flag is cleared
        // before the guide starts, so the guide opens only once.
        boolean b = PreferenceUtils.getBoolean("isfirst_in",true);
        if (b) {
            PreferenceUtils.putBoolean("isfirst_in", false);
            ActivityUtils.startActivity(this, GuideActivity.class);
        }

        // Push binding is requested only for a logged-in user (non-empty access_token) whose
        // jpush_key flag is still false.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", ""))) {
            if (!PreferenceUtils.getBoolean("jpush_key",false)) {
                // 通知绑定jpush
                Intent intent = new Intent().setAction("com.bingding.jpush");
                // This activity only announces that binding is needed; whatever handles this
                // action does the binding.
                sendBroadcast(intent);
            }
        }

        ((MainPresenter) presenter).checkUpdate();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refresh.main.shopcar");
        intentFilter.addAction("com.refresh.main.shopcar.now");
        // The first action only marks a refresh for the next onResume, while the second reloads
        // the count at once. onDestroy unregisters this receiver.
        registerReceiver(receiver, intentFilter);

        // Must run before the tab listener is set and before any tab switch, because
        // switchFragment indexes into the fragments array built here.
        resetFragments();

        rg.setOnCheckedChangeListener(new TabCheckListener());

        badgeView = new QBadgeView(this);
        badgeView.bindTarget(badgeLayout);
        badgeView.b(Gravity.END | Gravity.TOP);
        badgeView.setGravityOffset(MiscUtils.dpToPx(5.0F), MiscUtils.dpToPx(0.0F), true);
        // The count is fetched only when the user is logged in. Otherwise the badge stays unset
        // until a login arrives through onNewIntent.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
            ((MainPresenter) presenter).loadBadgeCount();
        }

    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and its writes to
     * pendingRefresh need no locking.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.refresh.main.shopcar")) {
                if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
                    pendingRefresh = true;
                }
            }

            if (action.equals("com.refresh.main.shopcar.now")) {
                if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
                    ((MainPresenter) presenter).loadBadgeCount();
                }
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // HOME, KIND and CART check a radio button, which fires TabCheckListener to switch tabs.
        // The two order values open AllOrderActivity with 2 or 1, and "integeral" opens
        // MallActivity on top of this screen.
        String data = intent.getStringExtra("data");
        if (data != null) {
            if (data.equals("HOME")) {
                rg.check(R.id.main_home_page);
            }

            if (data.equals("KIND")) {
                rg.check(R.id.main_kind_page);
            }

            if (data.equals("CART")) {
                rg.check(R.id.main_cart_page);
            }

            if (data.equals("orderpay_waitreceive")) {
                ActivityUtils.startActivityWithInt(MainActivity.this, AllOrderActivity.class, 2);
            }

            if (data.equals("orderpay_waitpay")) {
                ActivityUtils.startActivityWithInt(MainActivity.this, AllOrderActivity.class, 1);
            }

            if (data.equals("integeral")) {
                ActivityUtils.startActivity(MainActivity.this, MallActivity.class);
            }
        } else {
            // 登录
            if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
                ((MainPresenter) presenter).loadBadgeCount();
                ((MainPresenter) presenter).uploadLog("登录", "login.html", "首页", "home.html", "");
                if (!PreferenceUtils.getBoolean("jpush_key",false)) {
                    sendBroadcast(new Intent().setAction("com.bingding.jpush"));
                }
            }
            // 登出
            else {
                badgeView.a(0);
            }

            // Fragments are rebuilt after a login or logout. currentTab is then set to 0 and the
            // old index is passed in, so switchFragment hides the fresh home fragment and shows
            // the new fragment at the old index. For example, coming from tab 3, it adds and shows
            // the new MyFragment; from tab 0, nothing changes.
            resetFragments();
            int oldTab = currentTab;
            currentTab = 0;
            switchFragment(oldTab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The count reloads only if a deferred refresh broadcast arrived. The flag is cleared
        // either way, so one broadcast triggers at most one reload.
        if(pendingRefresh) {
            ((MainPresenter) presenter).loadBadgeCount();
        }
        pendingRefresh = false;
    }

    private void resetFragments() {
        // Removes every fragment the manager still holds so that the new set is not stacked on top
        // of old ones in id_content.
        List<Fragment> oldFragments = getSupportFragmentManager().getFragments();
        if (oldFragments != null && oldFragments.size() > 0) {
            for (Fragment fragment : oldFragments) {
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        }

        HomeFragment home = new HomeFragment();
        KindFragment kind = new KindFragment();
        // The array index is the tab index used by TabCheckListener: 0 home, 1 kind, 2 cart, 3 my.
        // Only home and kind are added here; cart and my are added on their first switch.
        fragments = new Fragment[]{home, kind, new CartFragment(),  new MyFragment()};
        getSupportFragmentManager().beginTransaction().add(R.id.id_content, home).add(R.id.id_content, kind).hide(kind).show(home).commit();
    }

    /* 显示购物车数量 */
    @Override
    public void showProgress(int count) {
        // A count of 0, which the presenter also sends for non-numeric replies, takes the else
        // branch.
        if(count > 0) {
            badgeView.a(count);
        } else {
            badgeView.c(true);
        }
    }

    @Override
    public void showUpdate(final UpdataPojo pojo) {
        final ApkDownloader downloader = new ApkDownloader();
        // When isUpdate is "0" and a network is connected, the APK is first downloaded as
        // mall_c.apk into the app's external files directory, and the install dialog opens once
        // the file is ready. Otherwise the download dialog opens and receives the same downloader.
        if(pojo.getIsUpdate().equals("0") && CommonUtils.isNetworkConnected(this)) {
            downloader.download(pojo.getAndroidUrl(), getExternalFilesDir(null)+"", "mall_c.apk", new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFileReady(File file) {
                    final ApkInstallDialog dialog = new ApkInstallDialog(MainActivity.this, R.style.DialogStyle, pojo, downloader, file);
                    dialog.show();
                }
            });
        } else {
            final UpdateDownloadDialog dialog = new UpdateDownloadDialog(MainActivity.this, R.style.DialogStyle, pojo, downloader);
            dialog.show();

            // Consumes the search key so it cannot act on the dialog, while every other key,
            // including back, is passed on.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * 切换Tab页面
     *
     * @param tabIndex Tab索引
     */
    private void switchFragment(int tabIndex) {
        // Fragment管理器事务的开启,添加,替换,移除,只有调用了commit方法才起作用
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // When the requested tab is already current there is nothing to hide or show, though
        // currentTab is still reassigned below.
        if (currentTab != tabIndex) {
            FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
            // 隐藏当前Tab页面
            ft1.hide(fragments[currentTab]);
            // 当前Tab页面没有被添加
            if (!fragments[tabIndex].isAdded()) {
                // 添加当前Tab页面
                ft1.add(R.id.id_content, fragments[tabIndex]);
            }
            // 显示当前Tab页面
            ft1.show(fragments[tabIndex]).commit();
        }
        ft.commit();
        // 更新当前Tab页面索引
        currentTab = tabIndex;
    }

    private class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Stays 0 for an id not listed, so an unknown button falls back to the home tab.
            int tabIndex = 0;

            switch (checkedId) {
                case R.id.main_home_page:
                    tabIndex = 0;
                    StatusBarUtil.d(MainActivity.this, null);
                    break;
                case R.id.main_kind_page:
                    tabIndex = 1;
                    StatusBarUtil.c(MainActivity.this, null);
                    break;
               case R.id.main_cart_page:
                    tabIndex = 2;
                    StatusBarUtil.c(MainActivity.this, null);
                    break;
               case R.id.main_my_page:
                   tabIndex = 3;
                   StatusBarUtil.d(MainActivity.this, null);
                   break;
            }
            switchFragment(tabIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData, and then asks ApiClient to cancel all
        // outstanding requests.
        unregisterReceiver(receiver);
        ApiClient.getInstance().cancelAll();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. A confirm dialog appears, and only the positive button stops
        // BindService and finishes the activity; cancelling keeps it open.
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("退出提示")
                .setMessage("确定退出程序吗？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(MainActivity.this,BindService.class);
                                stopService(intent);
                                finish();
                            }
                        }).setNegativeButton("取消", null).show();
    }
}
