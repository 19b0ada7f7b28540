/*
 * Shows the signed-in user's cart grouped by shop, using a CartPresenter for loading, selection,
 * count changes and deletion. The presenter reports results back through the CartView callbacks.
 * Row actions from CartShopAdapter arrive through ShopActionListener and are forwarded to the
 * presenter, and some of them first change the row views directly. Two broadcasts control
 * reloading: one marks the cart stale so the next onResume reloads it, and the other reloads it at
 * once.
 */
package com.selledex.shopc.application.cart.view2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.cart.adapter.CartShopAdapter;
import com.selledex.shopc.application.cart.view.CartView;
import com.selledex.shopc.application.cart.dialog.GoodsCountDialog;
import com.selledex.shopc.application.cart.presenter.CartPresenter;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.pojo.CartShopBean;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.my.allorder.view.CreatOrderActivity;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.SmoCheckbox.SmoothCheckBox;
import com.selledex.shopc.base.view.amount_btn.AmountButton;
import com.lqr.recyclerview.LQRRecyclerView;

public class CartFragment extends MvpFragment implements CartShopAdapter.ShopActionListener,CartView {

    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;
    CartShopAdapter adapter;

    GoodsCountDialog dialog;

    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.swipy_layout)
    SwipeRefreshLayout swipyLayout;

    /**
     * Set by the "com.refresh.shopcar" broadcast and cleared in onResume, so a reload waits until
     * the fragment resumes and then runs once, however many broadcasts arrived.
     */
    private boolean needRefresh;

    /**
     * The two actions are handled independently: the plain one only flags a reload, while the
     * ".now" one calls loadCart at once, even while the fragment is paused.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.refresh.shopcar")) {
                needRefresh = true;
            }
            if (intent.getAction().equals("com.refresh.shopcar.now")) {
                muView.c();
                ((CartPresenter) presenter).loadCart();
            }
        }
    };

    /**
     * The presenter is built by newPresenter, and every other method casts the base presenter
     * field back to CartPresenter, so the presenter it returns has to be a CartPresenter.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.refresh.shopcar");
        filter.addAction("com.refresh.shopcar.now");
        // Registered against the attaching context and unregistered in onDestroy, so broadcasts
        // are received from attach until destroy, not only while the fragment is visible.
        context.registerReceiver(refreshReceiver, filter);
    }

    public CartPresenter newPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initViews() {
        // With no stored access token, only the login layout is made visible; the adapter, the
        // first load and the pull-to-refresh listener are set up only on the token branch, so
        // adapter stays null otherwise.
        String access_token = PreferenceUtils.getString("access_token", null);
        if (TextUtils.isEmpty(access_token)) {
            loginLayout.setVisibility(View.VISIBLE);
        } else {

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            // The adapter gets the list returned by the presenter's getShopList, and later updates
            // only call notifyDataSetChanged in showCartList, with no new list passed in.
            adapter = new CartShopAdapter(getActivity(), R.layout.item_cart, ((CartPresenter) presenter).getShopList(), this);
            recyclerView.setAdapter(adapter);
            muView.c();
            ((CartPresenter) presenter).loadCart();

            // Pull-to-refresh calls refreshCart rather than loadCart; the spinner is ended when
            // the presenter calls stopRefresh.
            swipyLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ((CartPresenter) presenter).refreshCart();
                }
            });
        }
    }


    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        ActivityUtils.startActivity(getActivity(), LoginActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared whether or not a reload ran, so a later onResume with no new
        // broadcast does not reload again.
        if (needRefresh) {
            muView.c();
            ((CartPresenter) presenter).loadCart();
        }
        needRefresh = false;
    }


    @Override
    public void onGoodsCountChanged(int position, String shopId, String goodsId, int num, AmountButton amountBtn) {
        ((CartPresenter) presenter).changeGoodsCount(position, shopId, goodsId, num, amountBtn);
    }

    @Override
    public void onGoodsCountReduced(int position, String shopId, String goodsId, int oldNum, AmountButton amountBtn) {
        // The dialog is built with the current count, and only a confirmed value reaches the
        // presenter. Cancelling leaves the count unchanged. For example, 12000 is sent as 9999
        // with a toast, while 50 is sent unchanged; no lower bound is checked here.
        dialog = new GoodsCountDialog(getActivity(), R.style.DialogStyle, position, shopId, goodsId, oldNum, new GoodsCountDialog.CountConfirmListener() {
            @Override
            public void onCountConfirmed(int position, String shopId, String goodsId, int newNum) {
                // the entered count is capped at 9999
                int final2Num = newNum;
                if (newNum > 9999) {
                    final2Num = 9999;
                    ToastUtils.showShortToast(CommonUtils.getString(R.string.storage));
                }
                ((CartPresenter) presenter).changeGoodsCount(position, shopId, goodsId, final2Num, amountBtn);
            }
        });
        dialog.show();
    }

    @Override
    public void onGoodsSelected(int groupPosition, String shopId, String goodsId, boolean oldState) {
        ((CartPresenter) presenter).selectGoods(groupPosition, goodsId, shopId, oldState);
    }

    @Override
    public void onShopSelected(int shopPosition, String shopId, boolean oldState) {
        // The shop row is looked up by adapter position, so it is found wherever the list is scrolled.
        LQRRecyclerView goodsRv = (LQRRecyclerView) recyclerView.getLayoutManager().findViewByPosition(shopPosition).findViewById(R.id.recycler_view);
        // Sets every goods checkbox currently attached in the shop's inner list to oldState,
        // touching only those that differ. The presenter then updates the data for the whole shop.
        for (int i = 0; i < goodsRv.getChildCount(); i++) {
            SmoothCheckBox scb = (SmoothCheckBox) goodsRv.getChildAt(i).findViewById(R.id.scb);
            if (scb.isChecked() != oldState) {
                scb.setChecked(oldState);
            }
        }
        ((CartPresenter) presenter).selectShopGoods(shopPosition, shopId, oldState);
    }

    @Override
    public void deleteGoods(int position, String shopId, String goodsId) {
        // The shop row is removed only when that shop's goods list is already empty before the
        // presenter call. The presenter is called in both cases; for example, a size of 0 removes
        // the row and then deletes the goods.
        if (((CartShopBean) ((CartPresenter) presenter).getShopList().get(position)).getGoodsList().size() == 0) {
            adapter.removeItem(position);
        }
        ((CartPresenter) presenter).deleteGoods(position, shopId, goodsId);
    }

    @Override
    public void deleteShop(int position, String shopId) {
        // The row is removed from the adapter before the presenter deletes the shop by id, so the
        // list updates without waiting for the presenter.
        adapter.removeItem(position);
        ((CartPresenter) presenter).deleteShop(shopId);
    }

    @Override
    public void onBuyShop(CartShopBean currentShop) {
        // Only the shop id is passed to the order screen; the selected goods are not passed from
        // here.
        ActivityUtils.startActivityWithString(getActivity(), CreatOrderActivity.class, currentShop.getShopId());
    }

    @Override
    public void onGoodsClicked(String shopId, String goodsId) {
        ActivityUtils.startActivityWithTwoStrings(getActivity(), GoodsDetailActivity.class, shopId, goodsId);
    }

    @Override
    public void onShopClicked(String shopId) {
        ActivityUtils.startActivityWithString(getActivity(), ShopDetailActivity.class, shopId);
    }


    @Override
    public void showLoading(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
        }
    }

    @Override
    public void hideLoading2() {
        // Broadcasts "com.refresh.main.shopcar.now", an action this fragment's receiver does not
        // register, so it does not reload this cart.
        getActivity().sendBroadcast(new Intent().setAction("com.refresh.main.shopcar.now"));
    }

    @Override
    public void updateShopSummary(int position, boolean allChecked, float totalAssets, int allCount) {
        // Same adapter-position lookup as onShopSelected.
        SmoothCheckBox allScb = (SmoothCheckBox) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.shop_scb);
        TextView totalTv = (TextView) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.shop_price_tv);
        Button buyBtn = (Button) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.buy_btn);
        allScb.setCheckedNoEvent(allChecked);
        // String.valueOf on the float prints a trailing ".0" for whole amounts, for example 10f
        // shows as "10.0" and 12.5f as "12.5".
        totalTv.setText(String.valueOf(totalAssets));
        // The buy button is enabled only for a total above zero. A 0.0 total disables it even if
        // allCount is nonzero, and the label always shows allCount in parentheses, for example 3.
        if (totalAssets > 0) {
            buyBtn.setEnabled(true);
        } else {
            buyBtn.setEnabled(false);
        }
        buyBtn.setText("去结算(" + allCount + ")");
    }

    @Override
    public void hideLoading() {
        // The null check matters because the view binding's unbind sets muView to null, and
        // hideLoading can be called after that.
        if (null != muView) {
            muView.e();
        }
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
        }
        // Unlike hideLoading, there is no null check here, so it relies on the views still being
        // bound.
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    @Override
    public void showEmpty2() {
        muView.a();
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
        }
    }

    @Override
    public void stopRefresh() {
        // Guarded for the same reason as hideLoading: unbind sets swipyLayout to null.
        if (null != swipyLayout) {
            swipyLayout.setRefreshing(false);
        }
    }

    @Override
    public void showCartList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach; here the receiver is removed through
        // getActivity() rather than the context that registered it.
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
