/*
 * Edits an existing evaluation. initData reads the evaluation id from the intent extra "data",
 * sets up an empty EvaluateAdapter and the two star listeners, and then asks the
 * EvaluateDetailPresenter for the order item. showOrderItem stores the order's goods and only then
 * requests the evaluation detail, so showEvaluateDetail can copy price and picture from those
 * goods onto the loaded rows. Submitting sends an EvaluateModifyParamBean built from the ids saved
 * from the detail, the star values and the adapter rows. The EvaluateView callbacks report errors
 * and completion.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.actions.EvaluateView;
import com.selledex.shopc.application.my.allorder.adapter.EvaluateAdapter;
import com.selledex.shopc.application.my.allorder.presenter.EvaluateDetailPresenter;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateDetailBean;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateModifyParamBean;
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

public class OrderModifyEvaluateActivity extends MvpActivity implements EvaluateView{
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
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
    private Context context;
    private List<ShopGoodsEvaluateListBean> goodsEvaluateList;
    private EvaluateAdapter adapter;
    private EvaluateModifyParamBean modifyParam;
    /**
     * evaluateId comes from the intent and drives both loads; id, shopId and shopName are taken
     * from the loaded detail and stay null until it arrives.
     */
    private String evaluateId;
    private String id;
    private String shopId;
    private String shopName;
    /**
     * The order's goods, used only to fill in price and picture on the evaluation rows.
     */
    private List<GoodsListBean> goodsList;

    @Override
    public Object createPresenter() {
        return newModifyPresenter();
    }

    public EvaluateDetailPresenter newModifyPresenter(){
        return new EvaluateDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_modify_evaluate;
    }

    @Override
    public void initData() {
        context = App.getInstance();
        initToolbarWithImage(toolbar, CommonUtils.getString2(R.string.modify_evaluate), R.mipmap.icon_order_chat);
        muView.c();
        evaluateId = getIntent().getStringExtra("data");
        goodsEvaluateList = new ArrayList<>();
        goodsList = new ArrayList<>();
        modifyParam = new EvaluateModifyParamBean();
        // The adapter is created up front over the empty list, which is later refilled in place so
        // that notifyDataSetChanged can show the new rows.
        adapter = new EvaluateAdapter(context,R.layout.item_order_evaluate_goods, goodsEvaluateList);
        listview.setAdapter(adapter);
        srLogisticEvaluateStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar yyscoreRatingBar, float rating, boolean b) {
                // Unlike the new-evaluation page, the rating is stored as the float itself rather
                // than as text.
                modifyParam.setLogisticsPointStr(rating);
            }
        });
        srServiceEvaluateStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar yyscoreRatingBar, float rating, boolean b) {
                modifyParam.setServicePointStr(rating);
            }
        });
        ((EvaluateDetailPresenter) presenter).loadOrderItem(evaluateId);
    }

    @OnClick({R.id.action_img_right, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                showLoading();
                // These three values come from the last loaded detail, not from the intent.
                modifyParam.setId(id);
                modifyParam.setShopId(shopId);
                modifyParam.setShopName(shopName);
                // The rows are read from the adapter at click time, so edits made in the list are
                // included; unlike the new-evaluation page, no order id is set.
                modifyParam.setGoodsEvaluateStr(adapter.getItems());
                ((EvaluateDetailPresenter) presenter).modifyEvaluation(modifyParam);
                break;
            case R.id.action_img_right:
                ToastUtils.showToast("聊天");
                break;
        }
    }

    @Override
    public void showEvaluateDetail(EvaluateDetailBean bean) {
        // A null bean takes the muView.a() branch and leaves every field as it was.
        if (bean!=null){
            muView.e();
            id = bean.getId();
            shopId = bean.getShopId();
            shopName = bean.getShopName();
            srServiceEvaluateStar.setRating(bean.getServicePoint());
            srLogisticEvaluateStar.setRating(bean.getLogisticsPoint());
            if (ListUtils.isNotEmpty(bean.getShopGoodsEvaluateList())){
                // Rows are replaced only when the detail has goods; an empty or null list keeps
                // the previous rows.
                goodsEvaluateList.clear();
                goodsEvaluateList.addAll(bean.getShopGoodsEvaluateList());
                // take price and picture of each evaluated goods from the order's goods
                if (goodsEvaluateList.size() == goodsList.size()){
                    // Rows are matched by goodsId, not by position: with evaluation rows A, B and
                    // order goods B, A, row A still takes A's price and picture. If the counts
                    // differ, for example 2 rows and 3 order goods, no row is filled.
                    for (int i=0;i<goodsEvaluateList.size();i++){
                        for (int j=0;j<goodsList.size();j++){
                            if (goodsEvaluateList.get(i).getGoodsId().equals(goodsList.get(j).getGoodsId())){
                                goodsEvaluateList.get(i).setPrice(goodsList.get(j).getPrice());
                                goodsEvaluateList.get(i).setPicPath(goodsList.get(j).getPicPath());
                            }
                        }
                    }
                }
            }
            // Runs whenever a non-null bean arrives, including when the goods list was empty, so
            // the list is redrawn each time.
            adapter.notifyDataSetChanged();
        }else {
            muView.a();
        }
    }

    @Override
    public void showMessage(String msg) {
        muView.b();
        showToast(msg);
    }

    /**
     * Makes the same two calls as showSubmitFailure: muView.d() and showNetError.
     */
    @Override
    public void hideLoading() {
        muView.d();
        showNetError();
    }

    /**
     * Dismisses the dialog, shows a toast, sets result code 200 for the calling screen and closes
     * the page.
     */
    @Override
    public void finishPage() {
        dismissLoading();
        ToastUtils.showToast("评价成功！");
        setResult(200);
        finish();
    }

    @Override
    public void showTime(String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * Dismisses the dialog and calls showNetError.
     */
    @Override
    public void showSubmitSuccess() {
        dismissLoading();
        showNetError();
    }

    @Override
    public void showOrderItem(OrderItemBean orderItem) {
        // A null order or an empty goods list leaves goodsList unchanged, but the detail is still
        // requested, so the evaluation loads even with no prices or pictures to merge.
        if (orderItem!=null){
            if (ListUtils.isNotEmpty(orderItem.getGoodsList())){
                goodsList.clear();
                goodsList.addAll(orderItem.getGoodsList());
            }
        }
        ((EvaluateDetailPresenter) presenter).loadEvaluateDetail(evaluateId);
    }

    /**
     * Shows the message and then makes the same muView.b() call that showMessage makes.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        muView.b();
    }

    @Override
    public void showSubmitFailure() {
        muView.d();
        showNetError();
    }
}
