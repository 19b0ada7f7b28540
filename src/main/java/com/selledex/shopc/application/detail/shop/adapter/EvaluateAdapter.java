/*
 * Fills one review row from an EvaluateBean: reviewer name, rating bar, score text, date and
 * content, plus a nested list of replies when there are any.
 */
package com.selledex.shopc.application.detail.shop.adapter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.pojo.EvaluateBean;
import com.selledex.shopc.base.view.SimpleRatingBar;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.a_2;
import com.mcxtzhang.nestlistview.b_2;

import java.util.List;

public class EvaluateAdapter extends a_2<EvaluateBean> {
    public EvaluateAdapter(int layoutId, List<EvaluateBean> datas) {
        super(layoutId, datas);
    }

    @Override
    public void a(int position, EvaluateBean item, b_2 holder) {
        holder.a(R.id.name_tv,item.getCustomerName());
        SimpleRatingBar simpleRatingBar = holder.a(R.id.rating_bar);
        simpleRatingBar.setRating((float) item.getGoodsPoint());
        // The score text is goodsPoint concatenated with the 分 suffix.
        holder.a(R.id.score_tv,item.getGoodsPoint() + "分");
        holder.a(R.id.date_tv,item.getCreateDate());
        holder.a(R.id.content_tv,item.getGoodsEvaluateContent());
        // Replies render only for a non-null, non-empty list; otherwise reply_layout is given
        // false and no nested adapter is set. Each bind builds a new EvaluateReplyAdapter over the
        // row's reply list.
        if(item.getShopGoodsEvaluateReplyList() != null && item.getShopGoodsEvaluateReplyList().size() > 0) {
            holder.a(R.id.reply_layout, true);
            NestFullListView listView = holder.a(R.id.list_view);
            listView.setAdapter(new EvaluateReplyAdapter(R.layout.item_item_detail_evaluate, item.getShopGoodsEvaluateReplyList()));
        }else{
            holder.a(R.id.reply_layout, false);
        }
    }
}
