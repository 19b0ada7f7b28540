/*
 * Renders one reply under a review as a single line of replier name, colon and reply text.
 */
package com.selledex.shopc.application.detail.shop.adapter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.pojo.EvaluateBean;
import com.selledex.shopc.base.utils.CommonUtils;
import com.mcxtzhang.nestlistview.a_2;
import com.mcxtzhang.nestlistview.b_2;
import com.sflin.csstextview.CSSTextView;

import java.util.List;

public class EvaluateReplyAdapter extends a_2<EvaluateBean.EvaluateReplyBean> {

    public EvaluateReplyAdapter(int layoutId, List<EvaluateBean.EvaluateReplyBean> datas) {
        super(layoutId, datas);
    }

    @Override
    public void a(int position, EvaluateBean.EvaluateReplyBean item, b_2 holder) {
        CSSTextView cssTextView = holder.a(R.id.reply_tv);
        cssTextView.setText(item.getReplyerName() + ":" + item.getEvaluateReply());
        // The same name-plus-colon prefix is passed with the colorReplay color; for name "Shop"
        // and reply "Thanks" the text is "Shop:Thanks" and the prefix is "Shop:".
        cssTextView.a(item.getReplyerName() + ":", CommonUtils.getColor(R.color.colorReplay));
    }
}
