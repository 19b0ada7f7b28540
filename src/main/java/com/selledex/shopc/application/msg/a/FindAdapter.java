/*
 * Binds FindBean search results to rows. Each row shows the default avatar and a display name
 * built from the name and nickname. A click on item_layout is forwarded to the
 * OnFindItemClickListener with the row position and item captured at bind time. A keyword set
 * through setKeyword is passed with the find_blue color to the name view on every later bind.
 */
package com.selledex.shopc.application.msg.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.pojo.FindBean;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.view.RoundImageView;
import com.sflin.csstextview.CSSTextView;
import com.zhy.a.a.a_2;
import com.zhy.a.a.c;

import java.util.List;

public class FindAdapter extends a_2<FindBean> {

    Context context;
    /**
     * Null until setKeyword is called; while it is null, names are set without the keyword call.
     */
    String keyword;
    OnFindItemClickListener listener;

    public FindAdapter(Context context, int layoutId, List<FindBean> datas, OnFindItemClickListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final FindBean item, final int position) {
        RoundImageView roundImageView = holder.a(R.id.port_riv);
        int res = R.drawable.ease_default_avatar;
        roundImageView.setImageResource(res);
        String userName;
        if(!TextUtils.isEmpty(item.getNickName())){
            // A non-empty nickname is appended in parentheses, so name Li with nickname Lee gives
            // "Li(Lee)"; otherwise the name alone is used.
            userName = item.getName()+"("+item.getNickName()+")";
        }else {
            userName = item.getName();
        }
        CSSTextView name_tv = holder.a(R.id.name_tv);
        name_tv.setText(userName);
        if(keyword != null){
            name_tv.a(keyword, CommonUtils.getColor(R.color.find_blue));
        }
        holder.a(R.id.item_layout,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position,item);
            }
        });
    }

    /**
     * 设置搜索结果文字高亮显示
     */
    public void setKeyword(String keyword){
        // Only stores the value; rows already bound keep their text until they are bound again.
        this.keyword = keyword;
    }

    public interface OnFindItemClickListener{
        void onItemClick(int position, FindBean item);
    }
}
