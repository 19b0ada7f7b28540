/*
 * Renders ordinary goods cells in a shop's horizontal goods list, as one of the two delegates a
 * MultiItemTypeAdapter chooses between. isForViewType claims every item whose noMore flag is
 * false, which leaves placeholder items to NoMoreItemDelegate. convert shows the picture, name and
 * price, and passes taps to the OnGoodsClickListener given to the constructor.
 */
package com.selledex.shopc.application.kind.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.pojo.SearchResultItemBean;
import com.selledex.shopc.base.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class GoodsItemDelegate implements ItemViewDelegate<SearchResultItemBean.B2CGoodsParamListBean> {

    private Activity activity;
    private OnGoodsClickListener listener = null;

    public GoodsItemDelegate(Activity activity, OnGoodsClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        // NoMoreItemDelegate uses this same layout; the two delegates differ only in what convert
        // fills in.
        return R.layout.item_search_result_goods;
    }

    @Override
    public boolean isForViewType(SearchResultItemBean.B2CGoodsParamListBean item, int position) {
        // The exact negation of NoMoreItemDelegate's test, so every item is claimed by exactly one
        // delegate.
        return !item.isNoMore();
    }

    @Override
    public void convert(ViewHolder holder, final SearchResultItemBean.B2CGoodsParamListBean goods, final int position) {
        if (goods != null) {
            // 商品图片
            ImageView goodsImage = holder.getView(R.id.iv_search_result_goods_pic);
            ImageLoader.getInstance().load(activity, goods.getPicPath(), goodsImage);
            // 商品名称
            holder.setText(R.id.tv_search_result_goods_name, goods.getGoodsName());
            // 价格信息
            if (TextUtils.isEmpty(goods.getPrice())) {
                holder.setVisible(R.id.tag_tv_search_result_goods_price, false);
            } else {
                holder.setVisible(R.id.tag_tv_search_result_goods_price, true);
            }
            holder.setText(R.id.tv_search_result_goods_price, goods.getPrice());

            holder.setOnClickListener(R.id.ll_itemview, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the listener the position captured at bind time together with the
                    // bound bean.
                    listener.onGoodsClick(position, goods);
                }
            });
        }
    }

    /**
     * SearchResultAdapter implements this to forward goods taps to its own listener.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(int position, SearchResultItemBean.B2CGoodsParamListBean bean);
    }
}
