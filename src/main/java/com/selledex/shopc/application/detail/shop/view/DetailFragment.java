/*
 * Shows one shop's phone, address and opening hours, and turns taps on three layouts into a phone
 * dial, a chat screen or a map. The shop id comes from the fragment arguments in onAttach,
 * initViews starts the first load through ShopInfoPresenter, and the presenter calls back into
 * showShopDetail, hideLoading, showMessage or showEmpty. Click handling reads the phone,
 * coordinates and detail bean from the presenter rather than from the views, so it always acts on
 * the last loaded data.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.presenter.ShopInfoPresenter;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.application.detail.shop.view2.ShopDetailView;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.utils.ToastUtils;

public class DetailFragment extends MvpFragment<ShopInfoPresenter> implements ShopDetailView {
    String shopId;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    @Override
    public ShopInfoPresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an arguments bundle whose "key" entry holds the shop id; it is read before the
        // views exist so initViews can use it.
        shopId = getArguments().getString("key");
    }

    public ShopInfoPresenter createDetailPresenter() {
        // Passes this fragment as the ShopDetailView that the presenter reports its results to.
        return new ShopInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    public void initViews() {
        // muView.c() is called before the request starts; the callbacks below later call e(), b()
        // or d() on the same view.
        muView.c();
        presenter.loadShopInfo(shopId);
    }

    /**
     * If the views are not bound yet, muView is null and only the id is stored, so the next
     * initViews loads the new shop instead. Once the views are bound, it reloads at once.
     */
    public void refresh(String shopId) {
        this.shopId = shopId;
        if (muView != null) {
            muView.c();
            presenter.loadShopInfo(this.shopId);
        }
    }

    @Override
    public void showShopDetail(ShopDetailBean shopDetailBean) {
        // A null phone or address becomes an empty string, so the text view is cleared rather than
        // given null.
        phoneTv.setText(shopDetailBean.getMobilePhone() != null ? shopDetailBean.getMobilePhone() : "");
        addressTv.setText(shopDetailBean.getAddress() != null ? shopDetailBean.getAddress() : "");
        // If either time is missing, timeTv is left untouched and keeps whatever it showed before,
        // including text from an earlier shop after refresh. Otherwise both times pass through
        // MiscUtils.insertColon and are joined with " - ".
        if (shopDetailBean.getOpening() != null && shopDetailBean.getClosing() != null) {
            timeTv.setText(MiscUtils.insertColon(shopDetailBean.getOpening()) + " - " + MiscUtils.insertColon(shopDetailBean.getClosing()));
        }
    }

    @OnClick({R.id.phone_layout, R.id.chat_layout, R.id.addr_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_layout:
                // An empty or null phone number shows a short toast instead of dialing.
                if (TextUtils.isEmpty(presenter.getMobilePhone())) {
                    ToastUtils.showShortToast("商铺电话未知");
                } else {
                    CommonUtils.dial(getActivity(), presenter.getMobilePhone());
                }
                break;
            case R.id.chat_layout:
                // Before any load this may be null, and the click is then ignored.
                ShopDetailBean shopDetailBean = presenter.getShopDetail();
                if (shopDetailBean == null) {
                    break;
                }
                // The name and avatar are saved under the shop id before ChatActivity starts, and
                // that same id is passed to the activity.
                EaseChatHelper.getInstance().saveNickname(shopDetailBean.getId(), shopDetailBean.getShopName());
                EaseChatHelper.getInstance().saveAvatar(shopDetailBean.getId(), shopDetailBean.getShopPicPath());
                ActivityUtils.startActivityWithString(getActivity(), ChatActivity.class, shopDetailBean.getId());
                break;
            case R.id.addr_layout:
                // Both coordinates must be non-empty; if either is missing, a toast is shown and
                // no map opens.
                if (TextUtils.isEmpty(presenter.getLatitude()) || TextUtils.isEmpty(presenter.getLongitude())) {
                    ToastUtils.showShortToast("商铺地址未知");
                } else {
                    CommonUtils.openBaiduMap(getActivity(), presenter.getLatitude(), presenter.getLongitude());
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String message) {
        // The toast is skipped for null or empty messages, but muView.b() runs either way.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
        }
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }
}
