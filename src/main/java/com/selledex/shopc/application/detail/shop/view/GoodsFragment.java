/*
 * Lists one shop's goods beside a category index and keeps a price bar and checkout button in step
 * with the cart. The shop id and starting category come from the fragment arguments. initViews
 * asks GoodsPresenter to load the shop, and when the presenter calls hideLoading the goods adapter
 * is built and the starting category is selected. Category taps and goods-list scrolling both go
 * through presenter.selectCategory, so the index highlight follows whichever moved last. Cart
 * edits go to the presenter, which answers through the ShopCartView callbacks that rewrite the
 * total, the button and single goods rows.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.adapter.CategoryAdapter;
import com.selledex.shopc.application.detail.shop.adapter.GoodsAdapter;
import com.selledex.shopc.application.detail.shop.presenter.GoodsPresenter;
import com.selledex.shopc.application.detail.shop.view2.ShopCartView;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.my.allorder.view.CreatOrderActivity;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.DecimalUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.shop_btn.ChangeStateListener;
import com.lqr.recyclerview.LQRRecyclerView;

public class GoodsFragment extends MvpFragment<GoodsPresenter>
        implements CategoryAdapter.OnCategorySelectedListener, GoodsAdapter.GoodsActionListener, ShopCartView {

    @BindView(R.id.recycler_view)
    RecyclerView indexRv;
    @BindView(R.id.list_view)
    LQRRecyclerView goodsRv;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.buy_btn)
    Button buyBtn;

    /**
     * Category to preselect, read in onAttach and used only when loading ends in hideLoading.
     */
    private String categoryName;
    /**
     * Null until hideLoading first runs, so showCartCount must not be reached before the goods
     * have loaded.
     */
    GoodsAdapter goodsAdapter;
    CategoryAdapter indexAdapter;
    /**
     * Replaced by reloadShop, and reused when checkout returns so the goods can be reloaded.
     */
    String shopId;

    @Override
    public GoodsPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both values come from the bundle built by the hosting activity; getArguments() must be
        // set before attach or this throws a NullPointerException.
        shopId = getArguments().getString("key");
        categoryName = getArguments().getString("categoryName");

    }

    public GoodsPresenter newPresenter() {
        return new GoodsPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    public void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        indexRv.setLayoutManager(linearLayoutManager);
        indexRv.setHasFixedSize(true);
        indexRv.setItemAnimator(new DefaultItemAnimator());
        // The index adapter gets the presenter's category collection and this fragment as its
        // selection listener before any shop data has arrived.
        indexAdapter = new CategoryAdapter(getActivity(),
                R.layout.item_detail_goods_index,
                presenter.getCategories(),
                this);

        indexRv.setAdapter(indexAdapter);


        muView.c();
        presenter.loadShopInfo(shopId);
    }

    /**
     * Switches the fragment to another shop. The view fields are null before binding and after
     * unbind, so loading only starts while the view exists, but the new id is stored either way.
     */
    public void reloadShop(String shopId) {
        this.shopId = shopId;
        if (muView != null) {
            muView.c();
            presenter.loadShopInfo(shopId);

        }
    }


    @Override
    public void onCategorySelected(int position, String name) {
        // The category is marked in the presenter first so that the redraw on the next line shows
        // the new highlight.
        presenter.selectCategory(position);
        indexAdapter.notifyDataSetChanged();
        goodsRv.a(presenter.indexOfGoodsByCategory(name));
    }

    @Override
    public void onCartCountChanged(int index, String shopId, String goodsId, int count, int method,
                                   ChangeStateListener listener) {
        // A missing or empty access token means no login, so the change is dropped and the login
        // screen opens instead of calling the presenter.
        if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            presenter.updateCartCount(index, count, shopId, goodsId, method, listener);
        }


    }

    @Override
    public void onGoodsClick(String goodsId, String specId) {
        // 显示商品详情  goodsId跳转到goodsdetailActivity
        ActivityUtils.startActivityWithTwoStrings(getActivity(), GoodsDetailActivity.class, goodsId, specId);
    }

    @Override
    public void showTotalAmount(float total, int goodsNum) {
        priceTv.setText(String.valueOf(total));
        // The button is enabled for any positive total, even below the start limit; only its label
        // changes then.
        if (total > 0) {
            buyBtn.setEnabled(true);
        } else {
            buyBtn.setEnabled(false);
        }

        // Example: if the parsed difference of the start limit and the total is 7.5, the label
        // reads 差7.5起送; at 0 or below with goodsNum 3 it reads 去结算(3).
        float enabledPrice = Float.parseFloat(DecimalUtils.subtract2(presenter.getLogisticsStartLimit() + "", total + ""));
        if (enabledPrice > 0) {
            buyBtn.setText("差" + enabledPrice + "起送");
        } else {
            buyBtn.setText("去结算" + "(" + goodsNum + ")");
        }

    }

    // 更新购物车信息
    @Override
    public void showGoodsAmount(float total, int goodsNum) {
        // Same total and button update as showTotalAmount, followed by the two broadcasts below.
        priceTv.setText(String.valueOf(total));
        if (total > 0) {
            buyBtn.setEnabled(true);
        } else {
            buyBtn.setEnabled(false);
        }

        float enabledPrice = Float.parseFloat(DecimalUtils.subtract2(presenter.getLogisticsStartLimit() + "", total + ""));
        if (enabledPrice > 0) {
            buyBtn.setText("差" + enabledPrice + "起送");
        } else {
            buyBtn.setText("去结算" + "(" + goodsNum + ")");
        }

        // After the local update, screens listening for these two actions are told that the cart
        // changed.
        getActivity().sendBroadcast(new Intent().setAction("com.refresh.main.shopcar"));
        getActivity().sendBroadcast(new Intent().setAction("com.refresh.shopcar"));
    }

    @Override
    public void showCartCount(int position, int count) {
        // position must be a valid index of presenter.getGoods().
        presenter.getGoods().get(position).setCounts(count);
        // Only the changed row is redrawn, and goodsAdapter must already exist (see hideLoading).
        goodsAdapter.notifyItemChanged(position);
    }

    // 购物车确认点击
    @OnClick(R.id.buy_btn)
    public void onViewClicked() {
        // Checkout needs a token, checked the same way as in onCartCountChanged.
        String token = PreferenceUtils.getString("access_token", null);

        if (TextUtils.isEmpty(token)) {
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            // Request code 2 is the one onActivityResult handles, so coming back from the order
            // screen reloads this shop's goods.
            ActivityUtils.startFragmentForResultWithString(getActivity(), this, CreatOrderActivity.class, shopId, 2);

        }


    }

    @Override
    public void hideLoading() {
        muView.e();
        // The goods adapter is created only here, from the presenter's loaded goods; each finished
        // load replaces it with a fresh one.
        goodsAdapter = new GoodsAdapter(getActivity(),
                R.layout.item_detail_goods,
                presenter.getGoods(),
                this);
        goodsRv.setAdapter(goodsAdapter);
        // ScrollListener ties goods-list movement back to the category index.
        goodsRv.setOnScrollListenerExtension(new ScrollListener());

        // 选中指定的分类
        onCategorySelected(presenter.indexOfCategory(categoryName), categoryName);
        // adapters notify
        indexAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShortToast(error);
        }
        // Unlike showMessage3, this also changes muView's state, and an empty message still does
        // that without a toast.
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    @Override
    public void clearCart() {
        muView.a();
    }

    @Override
    public void showMessage3(String mag) {
        if (!TextUtils.isEmpty(mag)) {
            ToastUtils.showShortToast(mag);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and the goods are reloaded whatever the result code is.
        switch (requestCode) {
            case 2:
                presenter.loadGoods(shopId);
                break;
        }
    }

    /**
     * First visible goods row last seen by ScrollListener. It starts at 0, so a check while row 0
     * is on top changes nothing.
     */
    int lastFirstVisiblePosition;

    // 滑动监听
    private class ScrollListener implements LQRRecyclerView.b_2 {

        /**
         * The dx/dy overload is empty; only the other one acts.
         */
        @Override
        public void a(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void a(RecyclerView recyclerView, int newState) {
            // The cast assumes the goods list uses a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int curFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // Acts only when the top row changed, so repeated calls at the same position cause no
            // redraw. Example: the top row moves from 0 to 5 and goods 5 has group index 1, so
            // category 1 is selected and 5 is stored.
            if (curFirstVisiblePosition != lastFirstVisiblePosition) {
                int categoryIndex = presenter.getGoods().get(curFirstVisiblePosition).getGroupIndex();
                presenter.selectCategory(categoryIndex);
                indexAdapter.notifyDataSetChanged();
                lastFirstVisiblePosition = curFirstVisiblePosition;
            }
        }
    }


}
