/*
 * Lets the user rate an order. initData reads the OrderItemBean passed in the intent under the key
 * "Serializable", builds one rating row per ordered goods starting at 5, and tracks the service
 * and logistics stars in an EvaluateParamBean. The submit button copies the shop and order ids and
 * the adapter's current rows into that bean and hands it to an EvaluatePresenter. The presenter
 * answers through the OrderListView callbacks: hideLoading closes the page with result code 200,
 * showOrderList shows a message, and finishPage calls showNetError.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.actions.OrderListView;
import com.selledex.shopc.application.my.allorder.adapter.GoodsEvaluateAdapter;
import com.selledex.shopc.application.my.allorder.presenter.EvaluatePresenter;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateParamBean;
import com.selledex.shopc.application.my.allorder.pojo.GoodEvaluatesBean;
import com.selledex.shopc.application.my.allorder.pojo.GoodsListBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.application.my.allorder.pojo.ShopGoodsEvaluateListBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.NoScroolListView;
import com.selledex.shopc.base.view.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateActivity extends MvpActivity implements OrderListView{
    @BindView(R.id.sr_service_evaluate_star)
    SimpleRatingBar srServiceEvaluateStar;
    @BindView(R.id.sr_logistic_evaluate_star)
    SimpleRatingBar srLogisticEvaluateStar;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.action_img_right)
    RelativeLayout actionImgRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listview)
    NoScroolListView listview;
    /**
     * The application context from App, not this activity, is what the adapter receives.
     */
    private Context context;
    private String shopId;
    private String shopName;
    private String orderId;
    /**
     * Filled in over the page's lifetime: the star listeners write the two scores, and submit adds
     * the ids, the shop name and the goods rows just before sending.
     */
    private EvaluateParamBean evaluateParam;
    private GoodsEvaluateAdapter adapter;
    private List<ShopGoodsEvaluateListBean> goodsEvaluateList;
    private OrderItemBean orderItem;

    @Override
    public Object createPresenter() {
        return newEvaluatePresenter();
    }

    /**
     * The presenter receives this activity as its view so it can call the callbacks below.
     */
    public EvaluatePresenter newEvaluatePresenter(){
        return new EvaluatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void initData() {
        context = App.getInstance();
        initToolbar(toolbar, CommonUtils.getString2(R.string.evaluate));
        evaluateParam = new EvaluateParamBean();
        // Both scores start as the string "5" to match untouched stars; only a rating change
        // replaces them.
        evaluateParam.setLogisticsPointStr("5");
        evaluateParam.setServicePointStr("5");
        goodsEvaluateList = new ArrayList<>();
        // When the extra is missing, the shop id, shop name and order id stay null and no adapter
        // is created.
        orderItem = (OrderItemBean) getIntent().getSerializableExtra("Serializable");
        if (orderItem!=null){
            shopId = orderItem.getShopId();
            shopName = orderItem.getShopName();
            orderId = orderItem.getOrderId();
            if (ListUtils.isNotEmpty(orderItem.getGoodsList())){
                for (int i = 0;i<orderItem.getGoodsList().size();i++){
                    GoodsListBean bean = orderItem.getGoodsList().get(i);
                    // Id, name, price and picture are copied and the rating starts at 5; the rating
                    // and text for each goods are filled in later through the adapter's items.
                    ShopGoodsEvaluateListBean goodsEvaluate = new ShopGoodsEvaluateListBean();
                    goodsEvaluate.setGoodsId(bean.getGoodsId());
                    goodsEvaluate.setGoodsName(bean.getGoodsName());
                    goodsEvaluate.setPrice(bean.getPrice());
                    goodsEvaluate.setPicPath(bean.getPicPath());
                    goodsEvaluate.setGoodsPoint(5f);
                    goodsEvaluate.setGoodsPointStr("5");
                    goodsEvaluateList.add(goodsEvaluate);
                }
                // The adapter is created only when the order has at least one goods item.
                adapter = new GoodsEvaluateAdapter(context, R.layout.item_order_evaluate_goods,goodsEvaluateList );
                listview.setAdapter(adapter);
            }
        }
        srLogisticEvaluateStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float fRating, boolean fromTouch) {
                // The float is turned into text by concatenation, so a rating of 4 becomes "4.0"
                // and 3.5 stays "3.5", unlike the initial "5".
                evaluateParam.setLogisticsPointStr(fRating+"");
            }
        });
        srServiceEvaluateStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float fRating, boolean fromTouch) {
                evaluateParam.setServicePointStr(fRating+"");
            }
        });
    }

    @OnClick({R.id.action_img_right, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // The loading dialog opens before the request and stays up until one of the three
                // callbacks dismisses it.
                showLoading();
                evaluateParam.setShopId(shopId);
                evaluateParam.setShopName(shopName);
                evaluateParam.setOrderId(orderId);
                GoodEvaluatesBean bean = new GoodEvaluatesBean();
                // The rows are read from the adapter at click time, so they pick up any ratings
                // and text entered since initData.
                List<ShopGoodsEvaluateListBean> shopGoodsEvaluateList = adapter.getItems();
                bean.setShopGoodsEvaluateList(shopGoodsEvaluateList);
                // The goods rows are wrapped in a GoodEvaluatesBean and set on the param through
                // setGoodsEvaluateStr.
                evaluateParam.setGoodsEvaluateStr(bean);
                ((EvaluatePresenter) presenter).submitEvaluation(evaluateParam);
                break;
            // The right toolbar action only shows a fixed toast.
            case R.id.action_img_right:
                ToastUtils.showToast("聊天");
                break;
        }
    }

    /**
     * Dismisses the dialog, shows a toast, sets result code 200 for the calling screen and closes
     * the page.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        ToastUtils.showToast("评价成功！");
        setResult(200);
        finish();
    }

    /**
     * Dismisses the dialog and shows the presenter's message, leaving the page open so the user
     * can submit again.
     */
    @Override
    public void showOrderList(String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * Dismisses the dialog and calls the base activity's showNetError.
     */
    @Override
    public void finishPage() {
        dismissLoading();
        showNetError();
    }
}
