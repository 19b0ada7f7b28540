/*
 * Shows a bottom-anchored payment popup over an activity and reports the user's choices to a
 * PayListener. The first page shows the price and chosen method, and the second page lists the
 * methods. Callers get the shared object from getInstance and then call show or showWithExplain.
 * Each show inflates a new layout, rebinds the view fields and replaces popupWindow, so dismiss
 * and showMessage act only on the most recent popup. The two pages slide between each other with
 * paired animations, and while the popup is open the activity window is dimmed to 0.7 alpha.
 */
package com.selledex.shopc.application.my.convenienceservices.popup2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.listener.PayListener;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.utils.ToastUtils;

public class PayWayPopup {
    /**
     * Created lazily by getInstance, which checks both outside and inside the class lock so that
     * concurrent first calls build one object.
     */
    public static PayWayPopup instance;
    private PopupWindow popupWindow;

    private LinearLayout pageOne;
    private LinearLayout pageThree;
    private TextView wayText;
    private ImageView weixinSelect;
    /**
     * Set to "weixin" at show time and when the WeChat row is tapped; the pay button acts only
     * while it holds that value.
     */
    private String selectedWay;
    private TextView explainText;
    private ProgressBar progressBar;

    public static PayWayPopup getInstance() {
        if (instance == null) {
            synchronized (PayWayPopup.class) {
                if (instance == null) {
                    instance = new PayWayPopup();
                }
            }
        }
        return instance;
    }

    public void showWithExplain(Activity activity, View parent, String explain, String price, PayListener payListener) {
        // show must run first because it assigns explainText; with a null or empty explain the
        // text view keeps the visibility its layout gives it.
        show(activity, parent, price, payListener);
        if (!TextUtils.isEmpty(explain)) {
            explainText.setVisibility(View.VISIBLE);
            explainText.setText(explain);
        }
    }

    public void show(final Activity activity, View parent,
                     String price, final PayListener payListener) {

        // A fresh view tree is inflated on every call, using the application context rather than
        // the activity.
        View view = View.inflate(App.getInstance(), R.layout.popup_cs_pay, null);

        // 关闭
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_cs_pay_cancel);
        // 选择方式
        RelativeLayout rlPayWay = (RelativeLayout) view.findViewById(R.id.rl_cs_pay_way);
        pageOne = (LinearLayout) view.findViewById(R.id.ll_cs_pay_page1);
        pageThree = (LinearLayout) view.findViewById(R.id.ll_cs_pay_page3);
        // 按钮
        RelativeLayout btnPay = (RelativeLayout) view.findViewById(R.id.btn_cs_pay);
        // 显示方式
        wayText = (TextView) view.findViewById(R.id.tv_cs_pay_way);
        // 显示钱数
        TextView priceText = (TextView) view.findViewById(R.id.tv_cs_pay_money);
        explainText = (TextView) view.findViewById(R.id.explain_tv);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        ImageView ivSelectBack = (ImageView) view.findViewById(R.id.iv_cs_select_back);
        //微信支付
        RelativeLayout rlWeixinWay = (RelativeLayout) view.findViewById(R.id.rl_cs_pay_way_weixin);
        weixinSelect = (ImageView) view.findViewById(R.id.iv_weixin_is_select);
        // WeChat is the default selection on every show, and the listener receives it through
        // onWaySelected before the user taps anything.
        weixinSelect.setVisibility(View.VISIBLE);
        wayText.setText("微信支付");
        selectedWay = "weixin";
        payListener.onWaySelected(selectedWay);

        // 显示钱数
        priceText.setText(price + "元");
        // 关闭
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only this close icon calls onCancel; a dismissal by outside touch runs just the
                // dismiss listener below.
                popupWindow.dismiss();
                payListener.onCancel();
            }
        });
        // 选择支付方式
        rlPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both pages are made visible so the outgoing and incoming animations can run
                // together; setFillAfter(false) returns each view to its layout position when its
                // animation ends.
                pageThree.setVisibility(View.VISIBLE);
                pageOne.setVisibility(View.VISIBLE);

                Animation hide = AnimationUtils.loadAnimation(
                        App.getInstance(), R.anim.cs_pay_left_hide);
                hide.setFillAfter(false);
                pageOne.startAnimation(hide);

                Animation show = AnimationUtils.loadAnimation(
                        App.getInstance(), R.anim.cs_pay_right_show);
                show.setFillAfter(false);
                pageThree.startAnimation(show);

                // The listener is attached after startAnimation but still gets the end event. Only
                // then is the first page set to GONE, which leaves the second page showing.
                show.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        pageOne.setVisibility(View.GONE);
                    }
                });

            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 只有微信支付会发起支付
                if (!"alipay".equals(selectedWay) && "weixin".equals(selectedWay)) {
                    payListener.onPay("");
                }
            }
        });
        // 首页
        ivSelectBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reverse of the slide above, using the left-show and right-hide animations; when
                // the first page's animation ends, the second page is set to GONE.
                pageThree.setVisibility(View.VISIBLE);
                pageOne.setVisibility(View.VISIBLE);

                Animation show = AnimationUtils.loadAnimation(
                        App.getInstance(), R.anim.cs_pay_left_show);
                show.setFillAfter(false);
                pageOne.startAnimation(show);

                Animation hide = AnimationUtils.loadAnimation(
                        App.getInstance(), R.anim.cs_pay_right_hide);
                hide.setFillAfter(false);
                pageThree.startAnimation(hide);

                show.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        pageThree.setVisibility(View.GONE);
                    }
                });

            }
        });
        rlWeixinWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same return-to-first-page sequence as the back arrow before it applies
                // the selection.
                pageThree.setVisibility(View.VISIBLE);
                pageOne.setVisibility(View.VISIBLE);

                Animation show = AnimationUtils.loadAnimation(
                        App.getInstance(), R.anim.cs_pay_left_show);
                show.setFillAfter(false);
                pageOne.startAnimation(show);

                Animation hide = AnimationUtils.loadAnimation(
                        App.getInstance(), R.anim.cs_pay_right_hide);
                hide.setFillAfter(false);
                pageThree.startAnimation(hide);

                show.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        pageThree.setVisibility(View.GONE);
                    }
                });

                // Picking WeChat on the second page returns to the first page and reapplies the
                // same state and onWaySelected call as the default at show time.
                weixinSelect.setVisibility(View.VISIBLE);
                wayText.setText("微信支付");
                selectedWay = "weixin";
                payListener.onWaySelected(selectedWay);
            }
        });

        // Full width, and only as tall as its content.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable with a background set lets an outside touch
        // dismiss the popup; the ColorDrawable has no color, so nothing is drawn behind the
        // content.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_style);

        // Restoring full alpha here covers every way the popup closes, including dismiss() and
        // outside touches.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置透明度
                setWindowAlpha(activity, 1f);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // The dim is applied to the activity window behind the popup once it is on screen.
        setWindowAlpha(activity, 0.7f);
    }

    private void setWindowAlpha(Activity activity, float alpha) {
        // Alpha is changed on the window's layout params, and setAttributes then makes the window
        // apply it; the change affects the whole activity window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; // 设置透明度
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        // popupWindow stays null until the first show, so calling this before then does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows non-empty text as a toast, and hides the progress bar whenever show has already bound
     * one, so a result can be reported with or without a message.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
