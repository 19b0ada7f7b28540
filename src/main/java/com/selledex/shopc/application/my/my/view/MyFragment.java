/*
 * Account screen fragment that implements MyView over MyPresenter. On initViews it requests
 * personal info and order counts, shows cached user info at once when logged in, and builds three
 * badges for pending orders. A "com.refresh.myinfo" broadcast repeats both requests. Every click
 * first checks for a stored access token and sends a logged-out user to login; otherwise the view
 * id picks the target screen. Error output is shown only to logged-in users, and the points mall
 * opens only after the presenter returns its switch value.
 */
package com.selledex.shopc.application.my.my.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;
import com.selledex.shopc.application.my.allorder.view.AllOrderActivity;
import com.selledex.shopc.application.my.convenienceservices.view.ConvenienceServicesActivity;
import com.selledex.shopc.application.my.coupon.view.CouponActivity;
import com.selledex.shopc.application.my.deliveryaddr.view.AddressListActivity;
import com.selledex.shopc.application.my.help.HelpActivity;
import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.application.my.mall.view.MallActivity;
import com.selledex.shopc.application.my.my.contract.MyView;
import com.selledex.shopc.application.my.my.pojo.OrderNumBean;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.application.my.my.presenter.MyPresenter;
import com.selledex.shopc.application.my.mycollection.view.MyCollectionActivity;
import com.selledex.shopc.application.my.personalinfo.view.PersonalInfoActivity;
import com.selledex.shopc.application.my.setting.SettingActivity;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.utils.WeChatShareUtils;
import com.selledex.shopc.base.view.CircleImageView;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 我的
 */
public class MyFragment extends MvpFragment implements MyView {
    @BindView(R.id.iv_my_avatar)
    CircleImageView ivMyAvatar;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_member_grade)
    TextView tvMyMemberGrade;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.ll_wait_receive)
    LinearLayout llWaitReceive;
    @BindView(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;
    @BindView(R.id.tag_iv_my_wait_pay)
    ImageView tagIvMyWaitPay;
    @BindView(R.id.rl_my_wait_pay)
    RelativeLayout rlMyWaitPay;
    @BindView(R.id.rl_my_wait_receive)
    RelativeLayout rlMyWaitReceive;
    @BindView(R.id.rl_my_wait_evaluate)
    RelativeLayout rlMyWaitEvaluate;
    @BindView(R.id.rl_my_use_help)
    RelativeLayout rlMyUseHelp;
    @BindView(R.id.sign_img)
    ImageView signImg;
    @BindView(R.id.svMy)
    LinearLayout svMy;
    /**
     * Created in initViews; showOrderCount writes pending-order counts into them.
     */
    private Badge badgeWaitPay;
    private Badge badgeWaitReceive;
    private Badge badgeWaitEvaluate;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.refresh.myinfo");
        // Registered on the attaching context each time the fragment attaches; onDestroy
        // unregisters it from getActivity().
        context.registerReceiver(receiver,filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void initViews() {
        ((MyPresenter) presenter).loadPersonalInfo();
        ((MyPresenter) presenter).loadOrderCount();

        // Fills the header from the preference-cached profile when both it and a non-empty
        // access_token exist; showPersonalInfo is the same method the presenter calls on success.
        if (PreferenceUtils.getUserInfo()!=null && !TextUtils.isEmpty(PreferenceUtils.getString("access_token", ""))) {
            showPersonalInfo(PreferenceUtils.getUserInfo());
        }

        // The three badges are built from the wait-pay, wait-receive and wait-evaluate layouts;
        // showOrderCount dereferences these fields.
        badgeWaitPay = new QBadgeView(getActivity()).a(llWaitPay)
                .a(false);
        badgeWaitReceive=new QBadgeView(getActivity()).a(llWaitReceive)
                .a(false);
        badgeWaitEvaluate=new QBadgeView(getActivity()).a(llWaitEvaluate)
                .a(false);
    }

    public MyPresenter newPresenter() {
        return new MyPresenter(this);
    }

    @OnClick({2131690071, 2131690072, 2131690073, 2131690074, 2131690077, 2131690078, 2131690079, 2131690082,
            2131690084, 2131690086, 2131690087, 2131690088, 2131690089, 2131690090, 2131690091, 2131690092, 2131690093,
            2131690094})
    public void onViewClicked(View view) {
        // Any clicked view, settings included, leads to LoginActivity for result when no access
        // token is stored; the switch below runs only for a logged-in user.
        if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", ""))) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(2);
            startActivityForResult(intent, 2);
            ActivityUtils.applyTransition(getActivity());
        } else {
            switch (view.getId()) {
                case R.id.iv_my_setting:
                case R.id.rl_my_setting:
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    intent.setFlags(1);
                    startActivityForResult(intent, 1);
                    ActivityUtils.applyTransition(getActivity());
                    break;
                case R.id.iv_my_msg://消息
                    ActivityUtils.startActivity(getActivity(), MsgActivity.class);
                    break;
                case R.id.iv_my_avatar://头像
                    ToastUtils.showToast("头像");
                    break;
                case R.id.tv_my_personal_info://个人信息
                    ActivityUtils.startActivity(getActivity(), PersonalInfoActivity.class);
                    break;
                case R.id.tv_my_look_all_order://全部订单
                    // AllOrderActivity receives a tab index: 0 for all orders and 1, 2, 3 for the
                    // wait-pay, wait-receive and wait-evaluate rows below.
                    ActivityUtils.startActivityWithInt(getActivity(), AllOrderActivity.class, 0);
                    break;
                case R.id.rl_my_wait_pay://待付款
                    ActivityUtils.startActivityWithInt(getActivity(), AllOrderActivity.class, 1);
                    break;
                case R.id.rl_my_wait_receive://待收货
                    ActivityUtils.startActivityWithInt(getActivity(), AllOrderActivity.class, 2);
                    break;
                case R.id.rl_my_wait_evaluate://待评价
                    ActivityUtils.startActivityWithInt(getActivity(), AllOrderActivity.class, 3);
                    break;
                // The mall is not opened here; the presenter fetches the switch parameter and
                // showIntegralSwitch decides whether to open it.
                case R.id.rl_my_points_mall://积分商城
                    ((MyPresenter) presenter).loadIntegralSwitch();
                    break;
                case R.id.rl_my_coupon://优惠券
                    ActivityUtils.startActivity(getActivity(), CouponActivity.class);
                    break;
                case R.id.rl_my_collect://我的收藏
                    ActivityUtils.startActivity(getActivity(), MyCollectionActivity.class);
                    break;
                case R.id.rl_my_receive_good_address://收货地址管理
                    ActivityUtils.startActivityForResultWithBoolean(getActivity(), AddressListActivity.class, false, 2);
                    break;
                case R.id.rl_my_tel:
                    Intent telIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "400-000-0000"));
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call.
                    telIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 设置FLAG
                    startActivity(telIntent);
                    break;
                case R.id.rl_my_share://分享
                    String url="http://download.shop.example/b2cdown.html";
                    String desc="保真 实惠 便利";
                    String sign="好物商城";
                    // svMy is passed as the view for the popup, along with the download link,
                    // title, description and share icon.
                    WeChatShareUtils.getInstance().showSharePopup(getActivity(),svMy,url,sign,desc,R.mipmap.icon_selledex_share);
                    break;
                case R.id.rl_my_use_help:
                    ActivityUtils.startActivityWithTwoStrings(getActivity(), HelpActivity.class, "使用帮助", "http://wxactivity.shop.example/help");
                    break;
                case R.id.rl_my_cs:
                    ActivityUtils.startActivity(getActivity(), ConvenienceServicesActivity.class);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void showPersonalInfo(PersonalInfoBean bean) {
        // A null bean is ignored, leaving the header as it was.
        if (bean != null) {
            tvMyMemberGrade.setVisibility(View.VISIBLE);
            tvMyName.setText(bean.getNickName());
            tvMyMemberGrade.setText(bean.getVipName());
            // Levels 1 to 5 map to medals in rising order, so level 3 shows the silver medal; any
            // other level leaves signImg with whatever image it already had.
            switch (bean.getVipLevel()){
                case 1:
                    signImg.setImageResource(R.mipmap.icon_my_commentl_medal);
                    break;
                case 2:
                    signImg.setImageResource(R.mipmap.icon_my_copper_medal);
                    break;
                case 3:
                    signImg.setImageResource(R.mipmap.icon_my_silver_medal);
                    break;
                case 4:
                    signImg.setImageResource(R.mipmap.icon_my_gold_medal);
                    break;
                case 5:
                    signImg.setImageResource(R.mipmap.icon_my_jewel_medal);
                    break;
            }
        }
    }

    @Override
    public void showPersonalInfoError(String msg) {
        // Errors are suppressed when no access token is stored, so a logged-out visitor sees no
        // failure from the profile request.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", ""))) {
            showToast(msg);
        }
    }

    @Override
    public void onPersonalInfoFailed() {
        // The same login check, applied to the network-failure path that the model's onError feeds
        // through onStart.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", ""))) {
            showNetError();
        }
    }

    @Override
    public void showOrderCount(OrderNumBean bean) {
        if (bean != null) {
            // The wait-receive badge shows orderWaitSign; orderAllCount is not displayed.
            badgeWaitPay.a(bean.getOrderWaitPayCount());
            badgeWaitReceive.a(bean.getOrderWaitSign());
            badgeWaitEvaluate.a(bean.getOrderWaitEval());
        }
    }

    @Override
    public void showOrderCountError(String msg) {
        if (!TextUtils.isEmpty(PreferenceUtils.getString("access_token", ""))) {
            showToast(msg);
        }
    }

    /**
     * Left empty: a network failure on the order count leaves the badges as they were, with no
     * message.
     */
    @Override
    public void onOrderCountFailed() {
    }

    @Override
    public void showIntegralSwitch(List<SystemParamBean> bean) {
        // Only the first list entry is read; an empty or null list, or a null first entry, does
        // nothing.
        if (ListUtils.isNotEmpty(bean)&&bean.get(0)!=null){
            // A value of "1" opens the mall and "0" shows the closed toast; any other value does
            // nothing.
            if ("1".equals(bean.get(0).getParameterValue())){
                ActivityUtils.startActivity(getActivity(), MallActivity.class);
            }else if ("0".equals(bean.get(0).getParameterValue())){
                ToastUtils.showShortToast("积分商城未开启");
            }
        }
    }

    /**
     * Refresh hook: a broadcast of "com.refresh.myinfo" makes the screen re-request personal info
     * and order counts.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matched against the one action added to the filter in onAttach.
            if (intent.getAction().equals("com.refresh.myinfo")){
                ((MyPresenter) presenter).loadPersonalInfo();
                ((MyPresenter) presenter).loadOrderCount();
            }
        }
    };
}
