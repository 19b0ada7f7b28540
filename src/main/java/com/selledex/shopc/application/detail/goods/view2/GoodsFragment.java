/*
 * Shows one product's detail page and handles its actions. initData reads the goods and shop ids
 * from the arguments and asks the presenter to load them. The presenter then calls back into the
 * GoodsView methods here (showGoods, showLikeGoods, hideLoading, showMessage, showEmpty,
 * onFollowSuccess, onAddToCartSuccess). showGoods stores the latest DetailBean, which the getters,
 * the add-to-cart popup and the countdown guard all read. Favoriting, contacting the shop and
 * adding to the cart first check for a stored access token and open the login screen when there is
 * none; adding to the cart returns through onAddToCart to the presenter.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.fang.linetextview.LineTextView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.adapter.GoodsAdapter;
import com.selledex.shopc.application.detail.goods.view.AddToCartListener;
import com.selledex.shopc.application.detail.goods.view.GoodsView;
import com.selledex.shopc.application.detail.goods.popup.BuyNowPopup;
import com.selledex.shopc.application.detail.goods.presenter.GoodsPresenter;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.application.detail.shop.pojo.MarketBean;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.detail.widget.GoodsCollectView;
import com.selledex.shopc.application.detail.widget.ShopAnimatorView;
import com.selledex.shopc.application.home.homepage.adapter.BannerImageLoader;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.activity.PhotoActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.CountDownView;
import com.selledex.shopc.base.view.SimpleRatingBar;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends MvpFragment<GoodsPresenter> implements GoodsView, AddToCartListener {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.standard_tv)
    TextView standardTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.cd_view)
    CountDownView cdView;
    @BindView(R.id.limit_layout)
    LinearLayout limitLayout;

    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.goods_rb)
    SimpleRatingBar goodsRb;
    @BindView(R.id.service_rb)
    SimpleRatingBar serviceRb;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.collect_view)
    GoodsCollectView collectView;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.limit_flag)
    TextView limitFlag;
    @BindView(R.id.limt_info)
    TextView limitInfo;
    @BindView(R.id.original_ltv)
    LineTextView originalLtv;

    /**
     * Set by showGoods and null until the first detail arrives; read through getGoodsName.
     */
    private String goodsName;
    /**
     * Set together with goodsName in showGoods and read through getShopName.
     */
    private String shopName;
    /**
     * Looked up in the host activity's view tree, not this fragment's layout, and passed to the
     * popup; its show animation starts when the popup opens.
     */
    ShopAnimatorView animatorView;
    /**
     * Latest details from showGoods; also used by reference to tell whether a countdown callback
     * belongs to the product still on screen.
     */
    DetailBean detailBean;
    /**
     * Built on the first add-to-cart tap and reused afterwards; showGoods refreshes it once it
     * exists.
     */
    BuyNowPopup specWindow;

    @Override
    public GoodsPresenter buildPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void initData() {
        // Stops the grid from scrolling on its own so it scrolls with the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        animatorView = (ShopAnimatorView) getActivity().findViewById(R.id.shop_layout);
        muView.c();
        // The goods id and shop id arrive under "data1" and "data2"; the same pair is sent with
        // favorite requests below.
        final String goodsId = getArguments().getString("data1");
        final String shopId = getArguments().getString("data2");
        presenter.loadGoodsDetail(goodsId,shopId);
        collectView.setOnGoCollectListener(new GoodsCollectView.OnGoodsGoCollectListener() {
            @Override
            public void onGoCollect(boolean isCollect) {
                // A missing or empty token counts as logged out, so the login screen opens and no
                // favorite request is sent.
                if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else presenter.followGoods(goodsId,shopId,isCollect);
            }
        });
    }

    /**
     * Loads a different product into this same fragment; the showGoods call that follows updates
     * the popup and replaces detailBean.
     */
    public void reload(String goods_id,String shop_id){
        muView.c();
        presenter.loadGoodsDetail(goods_id,shop_id);
    }

    @OnClick({R.id.contact_layout, R.id.standard_layout, R.id.merchant_layout, R.id.add_car_layout, R.id.buy_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.standard_layout:
                break;
            case R.id.contact_layout:
                if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    // Reads the presenter's copy of the details; before it has one the result is
                    // null and the tap does nothing.
                    DetailBean shopInfo = presenter.getGoods();
                    if (shopInfo != null) {
                        // Saves the shop's nickname and avatar under the shop id before the chat
                        // opens, so the chat screen can show them.
                        EaseChatHelper.getInstance().saveNickname(shopInfo.getShopId(), shopInfo.getShopName());
                        EaseChatHelper.getInstance().saveAvatar(shopInfo.getShopId(), shopInfo.getPicShop());
                        ActivityUtils.startActivityWithString(getActivity(), ChatActivity.class, shopInfo.getShopId());
                    }
                }
                break;
            case R.id.merchant_layout:
                // Opening the shop page needs no login, unlike the other actions here.
                ActivityUtils.startActivityWithString(getActivity(), ShopDetailActivity.class, presenter.getShopId());
                break;
            case R.id.add_car_layout:
                if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    if (specWindow == null) {
                        specWindow = new BuyNowPopup(getActivity(), animatorView, detailBean, this);
                    }
                    // The window is dimmed and the shop view animated before the popup appears at
                    // the bottom center of contentLayout.
                    dimWindow();
                    animatorView.startShowAnimation();
                    specWindow.showAtLocation(contentLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.buy_layout:
                break;
        }
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShopName() {
        return shopName;
    }

    @Override
    public void showGoods(final DetailBean goodsInfo) {
        goodsName = goodsInfo.getGoodsName();
        shopName = goodsInfo.getShopName();
        detailBean = goodsInfo;
        // An existing popup is refreshed so it shows the newly loaded product rather than the one
        // it was built with.
        if (specWindow != null) specWindow.refresh(getActivity(), detailBean);

        // The banner and its click handler share this list, so the photo screen gets the same
        // images and the tapped index.
        final ArrayList<String> picList = goodsInfo.getPicList();
        banner.setmAdapter(new BannerImageLoader(getActivity(), picList));
        banner.setData(picList, null);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(getActivity(), PhotoActivity.class);
                intent.putStringArrayListExtra("key", picList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        nameTv.setText(goodsInfo.getGoodsName());
        shopTv.setText(goodsInfo.getShopName());
        addressTv.setText(goodsInfo.getShopAddress());
        goodsRb.setRating((float) goodsInfo.getGoodsPoint());
        serviceRb.setRating((float) goodsInfo.getServicePoint());
        standardTv.setText(goodsInfo.getSkuStr());
        // Counts as favorited when the flag is non-empty and not "0": "1" gives true; null, "" or
        // "0" give false.
        collectView.setCollect(!TextUtils.isEmpty(goodsInfo.getFavoriteFlag()) && !goodsInfo.getFavoriteFlag().equals("0")); //收藏状态
        // Only the first market entry is used, and only when the list is non-empty and that entry
        // is non-null.
        if (goodsInfo.getMarketList() != null && goodsInfo.getMarketList().size() > 0 && goodsInfo.getMarketList().get(0) != null) {
            originalLtv.setVisibility(View.VISIBLE);
            limitLayout.setVisibility(View.VISIBLE);
            // The regular price goes into originalLtv, shown next to the promotional price.
            originalLtv.a(String.valueOf(goodsInfo.getPrice()), 0);
            final MarketBean marketBean = goodsInfo.getMarketList().get(0);
            // The activity price is shown when present; otherwise priceTv falls back to the
            // regular price.
            if (marketBean.getActivityPrice() != null) priceTv.setText(marketBean.getActivityPrice());
            else priceTv.setText(String.valueOf(goodsInfo.getPrice()));
            // Types "1" to "4" each set their own label and notice text; any other type hides the
            // promotion views and shows the regular price.
            if (marketBean.getActiveType().equals("1")) {
                limitInfo.setText("该商品正在参加限时直降活动，欲购从速...");
                limitFlag.setText("限时直降");
            } else if (marketBean.getActiveType().equals("2")) {
                limitInfo.setText("该商品正在参加限时打折活动，欲购从速...");
                limitFlag.setText("限时打折");
            } else if (marketBean.getActiveType().equals("3")) {
                limitInfo.setText("该商品正在参加限时秒杀活动，欲购从速...");
                limitFlag.setText("限时秒杀");
            } else if (marketBean.getActiveType().equals("4")) {
                limitInfo.setText("该商品正在参加限时包邮活动，欲购从速...");
                limitFlag.setText("限时包邮");
            }else {
                priceTv.setText(String.valueOf(goodsInfo.getPrice()));
                originalLtv.setVisibility(View.GONE);
                limitLayout.setVisibility(View.GONE);
            }
            // The countdown targets the entry's discount end time and starts for every first
            // market entry, including the fallback branch above.
            cdView.setTargetTime(marketBean.getDiscountEndTimeSp());
            cdView.startCountDown();
            cdView.setOnEndCountDownListener(new CountDownView.OnEndCountDownListener() {
                @Override
                public void onFinish() {
                    // If a later showGoods has replaced detailBean, this timer belongs to the old
                    // product and must not touch the current views.
                    if (detailBean != goodsInfo) return;
                    // When the discount ends, the promotion views are hidden and the regular price
                    // is restored.
                    limitFlag.setVisibility(View.GONE);
                    limitLayout.setVisibility(View.GONE);
                    originalLtv.setVisibility(View.GONE);
                    priceTv.setText(String.valueOf(goodsInfo.getPrice()));
                }
            });
        } else {
            // With no market entry, only the regular price is shown.
            priceTv.setText(String.valueOf(goodsInfo.getPrice()));
            originalLtv.setVisibility(View.GONE);
            limitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFollowSuccess() {
        collectView.playCollectAnimation();
    }

    @Override
    public void showMessage2(String msg) {
        // Only shows a toast, unlike showMessage, which also calls muView.b().
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShortToast(msg);
    }

    /**
     * 加入购物车
     */
    @Override
    public void onAddToCart(String shopId, String goodsId, int amount) {
        // The presenter takes the amount first, so the arguments are reordered here.
        presenter.addToCart(amount,shopId,goodsId);
    }

    @Override
    public void onAddToCartSuccess() {
        // Both refresh actions are broadcast so that each screen showing a cart can reload.
        getActivity().sendBroadcast(new Intent().setAction("com.refresh.main.shopcar"));
        getActivity().sendBroadcast(new Intent().setAction("com.refresh.shopcar"));
        new AlertDialog.Builder(getActivity()).setMessage("添加成功").setPositiveButton("去结算", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "CART" goes to MainActivity and the current activity finishes; the negative
                // button only closes the dialog.
                ActivityUtils.startActivityWithStringAndFinish(getActivity(), MainActivity.class, "CART");
            }
        }).setNegativeButton("再看看", null).show();
    }

    @Override
    public void showLikeGoods(List<DetailBean> likeList) {
        // The span count is the list size capped at 6: 4 items give 4 columns, and 9 items give 6
        // columns across two rows.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), likeList.size() < 6 ? likeList.size() : 6);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        GoodsAdapter adapter = new GoodsAdapter(getActivity(), R.layout.item_goods_detail_like, likeList, new GoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(String goodsId, String shopId) {
                // Scrolls this page back to the top before opening the tapped product in a new
                // GoodsDetailActivity.
                scrollView.scrollTo(0, 0);
                ActivityUtils.startActivityWithTwoStrings(getActivity(), GoodsDetailActivity.class, goodsId, shopId);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShortToast(msg);
        // The toast shows only for a non-empty message, but muView.b() is called either way.
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    /**
     * Lowers the activity window's alpha to 0.4; the changed attributes must be written back with
     * setAttributes to take effect.
     */
    private void dimWindow() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);
    }
}
