/*
 * Renders the placeholder cell that SearchResultAdapter appends to short goods lists. It claims
 * only items flagged noMore and reuses the goods cell layout. It shows only the placeholder image
 * and hides the price tag, and sets no name, price text or click handler.
 */
package com.selledex.shopc.application.kind.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.pojo.SearchResultItemBean;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NoMoreItemDelegate implements ItemViewDelegate<SearchResultItemBean.B2CGoodsParamListBean> {

    private Activity activity;
    private IndexListener listener = null;

    public NoMoreItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_search_result_goods;
    }

    @Override
    public boolean isForViewType(SearchResultItemBean.B2CGoodsParamListBean item, int position) {
        // The complement of GoodsItemDelegate's test.
        return item.isNoMore();
    }

    @Override
    public void convert(ViewHolder holder, SearchResultItemBean.B2CGoodsParamListBean goods, final int position) {
        if (goods != null) {
            // 商品图片
            ImageView goodsImage = holder.getView(R.id.iv_search_result_goods_pic);
            // For placeholders, picPath holds the android.resource URI built by
            // SearchResultAdapter.
            ImageLoader.getInstance().load(activity, goods.getPicPath(), goodsImage);
            // 价格信息

            holder.setVisible(R.id.tag_tv_search_result_goods_price, false);
        }
    }
}
