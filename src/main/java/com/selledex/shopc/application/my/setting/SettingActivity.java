/*
 * Settings screen that titles its toolbar and routes taps on its rows to other screens, a dial
 * intent, a confirm dialog that clears Glide's memory cache, or a logout sequence. The layout id
 * comes from getLayoutId. The generated SettingActivity_ViewBinding fills the fields and wires
 * every id listed on onViewClicked to that method through a debounced listener. Logout resets
 * stored preferences and the access token, notifies other components through two broadcasts, then
 * starts MainActivity.
 */
package com.selledex.shopc.application.my.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.setting.view.AboutActivity;
import com.selledex.shopc.application.my.setting.view.FeedBackActivity;
import com.selledex.shopc.application.my.setting.view.UpdatePhone1Activity;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_page)
    LinearLayout llAll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, CommonUtils.getString2(R.string.setting));
    }

    /**
     * This id list has to match the ids wired in SettingActivity_ViewBinding. One switch then
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_setting_update_pwd, R.id.rl_setting_update_phone, R.id.rl_setting_about,
            R.id.rl_setting_release_us, R.id.rl_setting_clean_cache, R.id.rl_setting_advise,
            R.id.ll_btn_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_update_phone:
                ActivityUtils.startActivity(this, UpdatePhone1Activity.class);
                break;
            case R.id.rl_setting_about:
                ActivityUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.rl_setting_release_us:
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                // The new-task flag starts the dialer in its own task rather than on top of this
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rl_setting_clean_cache:
                // The cache is cleared only after the user confirms. The negative button has a
                // null listener, so it just dismisses the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定清除缓存吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Glide's clearMemory must run on the main thread. Dialog
                                    // button callbacks are delivered there, so the check normally
                                    // passes. If it fails, nothing is cleared, but the toast still
                                    // shows.
                                    if (Looper.myLooper() == Looper.getMainLooper()){
                                        // 清理图片资源缓存
                                        Glide.get(App.getInstance()).clearMemory();
                                    }
                                }catch (Exception e){
                                    // Any exception is printed and swallowed, so the completion
                                    // toast below is always shown.
                                    e.printStackTrace();
                                }
                                ToastUtils.showShortToast("操作完成");
                            }
                        })
                        .setNegativeButton("取消",null).show();
                break;
            case R.id.rl_setting_advise:
                ActivityUtils.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.ll_btn_setting_logout://退出登录
                // Preferences are reset first. Then come the two broadcasts, and sendBroadcast
                // returns without waiting for their receivers to run.
                PreferenceUtils.clearSeek();
                //发送IM退出登录的广播
                sendBroadcast(new Intent().setAction("com.bingding.imlogout"));
                //解绑推送别名
                sendBroadcast(new Intent().setAction("com.bingding.jpushout"));
                // The token is emptied before MainActivity is started.
                PreferenceUtils.putString2("access_token", "");
                ActivityUtils.startAndFinish(this, MainActivity.class);
                break;
            default:
                break;
        }
    }
}
