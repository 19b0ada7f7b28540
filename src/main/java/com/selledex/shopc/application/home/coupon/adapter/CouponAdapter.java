/*
 * Builds each coupon-centre row from a CouponCenterBean: a cover image, values derived from the
 * bean, a claim section and two colour bars. The claim section depends on two bean fields. isHave
 * equal to "1" marks an owned coupon, whose go button calls onUseClick. Otherwise a progress ring
 * and a get button appear, and the button calls onReceiveClick. isProgress is set by the get click
 * before the listener runs, so the next bind of that bean takes the in-progress path. Both
 * listener calls pass the row position and the bean.
 */
package com.selledex.shopc.application.home.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.coupon.contract.CouponItemListener;
import com.selledex.shopc.application.home.coupon.pojo.CouponCenterBean;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.view.roundprogressbar.RoundProgressBar;
import com.zhy.a.b.a.c;

import java.util.List;

public class CouponAdapter extends com.zhy.a.b.a_2<CouponCenterBean> {

    private Context context;
    private CouponItemListener couponListener;

    public CouponAdapter(Context context, int layoutId, List<CouponCenterBean> datas, CouponItemListener couponListener) {
        super(context, layoutId, datas);
        this.context = context;
        this.couponListener = couponListener;
    }

    @Override
    protected void a(c holder, final CouponCenterBean bean, final int position) {

        ImageView backImgIv = (ImageView) holder.a(R.id.cover_iv);
        // Glide shows default_square while the image loads and also if loading fails.
        Glide.with(context).load(bean.getCouponpath()).skipMemoryCache(false).centerCrop().placeholder(R.mipmap.default_square).error(R.mipmap.default_square).into(backImgIv);

        // For example, freemoney 10 gives "10元", and conditionmoney 100 gives "满100元可以使用".
        holder.a(R.id.price_tv, bean.getFreemoney() + "元");
        holder.a(R.id.condition_tv, "满" + bean.getConditionmoney() + "元可以使用");
        holder.a(R.id.describ_tv, bean.getCouponname());
        holder.a(R.id.date_tv, bean.getStarttime() + "-" + bean.getEndtime());

        // isProgress only decides the pro_layout value here; the isHave branch below runs
        // afterwards and supplies the final values for already_layout and no_layout.
        if (bean.isProgress()) {
            holder.a(R.id.pro_layout, true);
            holder.a(R.id.already_layout, false);
            holder.a(R.id.no_layout, false);
        } else {
            holder.a(R.id.pro_layout, false);
        }
        // The null check comes first, so a missing isHave counts as not owned.
        if (bean.getIsHave() != null && bean.getIsHave().equals("1")) {
            holder.a(R.id.already_layout, true);
            holder.a(R.id.no_layout, false);
            holder.a(R.id.go_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponListener.onUseClick(position, bean);
                }
            });

        } else {
            holder.a(R.id.already_layout, false);
            // no_layout gets true only when no claim is in progress.
            holder.a(R.id.no_layout, !bean.isProgress());

            RoundProgressBar roundProgressBar = (RoundProgressBar) holder.a(R.id.circle_pb);
            // Progress is the remaining count against the total; for example, total 100 and count
            // 30 gives 30 of 100, and a count of -2 is raised to 0.
            roundProgressBar.setMax((int) bean.getCouponTotle());   //设置最大值
            if(bean.getCouponcount() <= 0)
                roundProgressBar.setProgress(0);
            else
                roundProgressBar.setProgress((int) bean.getCouponcount());

            holder.a(R.id.get_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the listener call so that a rebind of this row sees the claim as
                    // in progress.
                    bean.setProgress(true);
                    couponListener.onReceiveClick(position, bean);
                }
            });

            Button button = (Button) holder.a(R.id.get_btn);
            // With stock left, the button can be clicked only while no claim is in progress; with
            // none left it shows "已抢光" and cannot be clicked.
            if (bean.getCouponcount() > 0) {
                button.setBackgroundResource(R.drawable.white_btn_selector);
                button.setText("立刻领取");
                button.setClickable(!bean.isProgress());
            } else {
                button.setBackgroundResource(R.drawable.white_btn_pressed);
                button.setText("已抢光");
                button.setClickable(false);
            }

        }

        // One colour gives the left bar that colour and the right bar actionColor; otherwise the
        // first two entries colour the left and right bars. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(bean.getCouponcolor())) {
            List<String> listColor = MiscUtils.splitComma(bean.getCouponcolor());
            if (listColor.size() == 1) {
                holder.b(R.id.left_view, Color.parseColor(listColor.get(0)));
                holder.b(R.id.right_view, CommonUtils.getColor(R.color.actionColor));
            } else {
                holder.b(R.id.left_view, Color.parseColor(listColor.get(0)));
                holder.b(R.id.right_view, Color.parseColor(listColor.get(1)));
            }

        } else {
            // With no colour string, the left bar is white and the right bar is actionColor.
            holder.b(R.id.left_view, CommonUtils.getColor(R.color.white));
            holder.b(R.id.right_view, CommonUtils.getColor(R.color.actionColor));
        }
    }
}
