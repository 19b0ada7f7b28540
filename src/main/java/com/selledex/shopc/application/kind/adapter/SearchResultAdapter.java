/*
 * Lists search results grouped by shop. Each row shows the shop name, delivery mode, distance and
 * a "see more" count, plus a nested horizontal RecyclerView of that shop's goods. On every bind,
 * convert builds a fresh MultiItemTypeAdapter for the nested list. It uses GoodsItemDelegate for
 * real goods and NoMoreItemDelegate for a placeholder that is appended when a shop has two or
 * fewer goods. Every tap goes to the SearchParamListener: the shop name and "see more" call
 * onParamChanged with the shop id, and a goods cell calls onParamSelected with its bean.
 */
package com.selledex.shopc.application.kind.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.contract.SearchParamListener;
import com.selledex.shopc.application.kind.pojo.SearchResultItemBean;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends CommonAdapter<SearchResultItemBean> {

    private SearchParamListener shopListener;
    /**
     * Overwritten in every convert call, so goodsAdapter and goods refer only to the row bound
     * last.
     */
    private MultiItemTypeAdapter<SearchResultItemBean.B2CGoodsParamListBean> goodsAdapter;
    private List<SearchResultItemBean.B2CGoodsParamListBean> goods;
    private List<SearchResultItemBean.B2CGoodsParamListBean> cachedGoods = new ArrayList<>();
    private final Uri noMoreImageUri;
    private Activity activity;

    public SearchResultAdapter(Activity context, int layoutId, List<SearchResultItemBean> datas) {
        super(context, layoutId, datas);
        this.activity = context;
        Resources r = CommonUtils.getResources2();
        noMoreImageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(R.mipmap.icon_item_bg_no_more)
                + '/' + r.getResourceTypeName(R.mipmap.icon_item_bg_no_more)
                + '/' + r.getResourceEntryName(R.mipmap.icon_item_bg_no_more));
    }

    @Override
    protected void convert(ViewHolder holder, final SearchResultItemBean searchResultItemBean, final int position) {
        if (searchResultItemBean != null) {
            holder.setText(R.id.tv_search_shop_name, searchResultItemBean.getShopName());
            // Distribution mode 0 shows both home delivery and store pickup; any other value shows
            // pickup only.
            if (searchResultItemBean.getDistributionMode() == 0) {
                holder.setText(R.id.tv_search_shop_delivery_type, "(配送到家、到店自提)");
            } else {
                holder.setText(R.id.tv_search_shop_delivery_type, "(到店自提)");
            }
            holder.setText(R.id.tv_search_shop_distance, MiscUtils.formatDistance(searchResultItemBean.getSeparation()));
            holder.setText(R.id.tv_look_more_goods, "查看更多商品" + searchResultItemBean.getGoodsCount() + "件");
            // The see-more row appears only above three goods: a count of 3 hides it and 4 shows
            // it. The label text is set either way.
            if (searchResultItemBean.getGoodsCount() > 3) {
                holder.setVisible(R.id.ll_look_more, true);
            } else {
                holder.setVisible(R.id.ll_look_more, false);
            }
            holder.setOnClickListener(R.id.ll_look_more, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopListener.onParamChanged(position, searchResultItemBean.getShopId());
                }
            });
            holder.setOnClickListener(R.id.tv_search_shop_name, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopListener.onParamChanged(position, searchResultItemBean.getShopId());
                }
            });

            RecyclerView goodsListRv = holder.getView(R.id.gridview);
            goods = searchResultItemBean.getB2CGoodsParamList();
            if (ListUtils.isNotEmpty(goods)) {
                // 数据不超过2条且最后一条有商品ID时，追加一个无更多数据的占位项
                if (goods.size() <= 2 && !TextUtils.isEmpty(goods.get(goods.size() - 1).getGoodsId())) {
                    SearchResultItemBean.B2CGoodsParamListBean bean = new SearchResultItemBean.B2CGoodsParamListBean();
                    bean.setPicPath(noMoreImageUri.toString());
                    bean.setNoMore(true);
                    // Appends to the list held by searchResultItemBean itself, so the placeholder
                    // stays in the data.
                    goods.add(bean);
                }
                // With an empty goods list this block is skipped, and the nested RecyclerView
                // keeps any adapter from an earlier bind.
                goodsAdapter = new MultiItemTypeAdapter<SearchResultItemBean.B2CGoodsParamListBean>(activity, goods);
                GoodsItemDelegate itemDelegate = new GoodsItemDelegate(activity, new GoodsItemDelegate.OnGoodsClickListener() {
                    @Override
                    public void onGoodsClick(int position, SearchResultItemBean.B2CGoodsParamListBean bean) {
                        shopListener.onParamSelected(bean);
                    }
                });
                NoMoreItemDelegate noMoreItemDelegate = new NoMoreItemDelegate(activity);
                goodsAdapter.addItemViewDelegate(itemDelegate);
                goodsAdapter.addItemViewDelegate(noMoreItemDelegate);
                // A single span in horizontal orientation lays the goods out as one scrolling row.
                goodsListRv.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL));
                goodsListRv.setAdapter(goodsAdapter);
            }
        }
    }

    /**
     * Must be set before any tap, because every click handler calls it without a null check.
     */
    public void setShopListener(SearchParamListener listener) {
        this.shopListener = listener;
    }
}
