/*
 * Gives every activity a fixed startup order: set the layout from getLayoutId and bind the
 * annotated views. Then initStatusBar, onNavigateBack, attachPresenter, initData and initView run
 * in turn, so the presenter exists before subclass setup. Back from both the toolbar and the
 * system key goes through onBackClick, which by default finishes the activity. The toolbar helpers
 * set the back icon and title, and can also show right-side text or one or two right images.
 * onDestroy releases the view bindings.
 */
package com.selledex.shopc.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selledex.shopc.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：加载布局、绑定控件、初始化标题栏
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static, so the 500 ms window is shared by all activities: a tap in one screen counts against
     * a tap in another.
     */
    private static long lastClickTime;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        onNavigateBack();
        // Must run before initData, because subclasses start their loads through the presenter
        // there.
        attachPresenter();
        initData();
        initView();
    }

    public abstract int getLayoutId();

    /**
     * 与上次点击间隔不足500毫秒
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Taps at 1000 and 1300 ms differ by 300, which is under 500, so the second tap is fast.
        // The time is updated even when a tap is fast, so taps every 400 ms stay fast
        // indefinitely.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void initData() {
    }

    public void initView() {
    }

    protected void initStatusBar() {
    }

    /**
     * 状态栏之后的初始化钩子
     */
    protected void onNavigateBack() {
    }

    /**
     * 由MvpActivity创建presenter
     */
    void attachPresenter() {
    }

    /**
     * 标题栏返回和返回键
     */
    protected void onBackClick() {
        onCloseAction();
    }

    protected void onCloseAction() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the only unbind call in this class; a second unbind of the same binding would
        // throw.
        unbinder.unbind();
    }

    public void initToolbar(Toolbar toolbar, String title) {
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        // The title is set only if the toolbar layout has a centre title view; otherwise it is
        // skipped with no error.
        TextView titleTv = (TextView) toolbar.findViewById(R.id.title_center);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void initToolbar(Toolbar toolbar, String title, String rightText) {
        initToolbarWithText(toolbar, title, rightText);
    }

    public void initToolbarWithText(Toolbar toolbar, String title, String rightText) {
        initToolbar(toolbar, title);
        // Unlike the title, the right-side views are required: if the toolbar layout lacks these
        // ids, this line throws a NullPointerException.
        toolbar.findViewById(R.id.action_text_right).setVisibility(View.VISIBLE);
        ((TextView) toolbar.findViewById(R.id.title_right)).setText(rightText);
    }

    public void initToolbarWithImage(Toolbar toolbar, String title, int imageRes) {
        initToolbar(toolbar, title);
        toolbar.findViewById(R.id.action_img_right).setVisibility(View.VISIBLE);
        ((ImageView) toolbar.findViewById(R.id.icon_right)).setImageResource(imageRes);
    }

    public void initToolbarWithImages(Toolbar toolbar, String title, int subImageRes, int imageRes) {
        // The main right image is set first through initToolbarWithImage, then the secondary one
        // is shown next to it.
        initToolbarWithImage(toolbar, title, imageRes);
        toolbar.findViewById(R.id.action_img_right_sub).setVisibility(View.VISIBLE);
        ((ImageView) toolbar.findViewById(R.id.icon_right_sub)).setImageResource(subImageRes);
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        initToolbar(toolbar, title);
    }

    public void setupToolbar(Toolbar toolbar, String title, String rightText) {
        initToolbarWithText(toolbar, title, rightText);
    }
}
