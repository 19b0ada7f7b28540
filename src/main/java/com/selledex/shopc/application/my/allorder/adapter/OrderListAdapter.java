/*
 * Binds one card per order: rebuilds the goods rows inside ll_order_content, fills in the order
 * number, shop, paid amount, buy time and status, picks a delivery text and a set of action
 * buttons from the order's codes, and forwards each tap to an OrderEventView. Every tap handler
 * checks the listener at tap time, so taps do nothing until setListener is called. removeItem
 * deletes an order from the list given to the constructor and tells the view about both the
 * removed row and the rows that shift up.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.actions.OrderEventView;
import com.selledex.shopc.application.my.allorder.pojo.GoodsListBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.base.utils.ListUtils;

import java.util.List;

public class OrderListAdapter extends com.zhy.a.b.a_2<OrderItemBean> {
    /**
     * The list passed to the constructor; removeItem removes from it by index.
     */
    private List<OrderItemBean> orders;
    private OrderEventView listener = null;
    /**
     * Field initializers run after the superclass constructor returns, so this inflater is made
     * once per adapter, after super has run.
     */
    private LayoutInflater inflater = LayoutInflater.from(c_3);

    public OrderListAdapter(Context context, int layoutId, List<OrderItemBean> datas) {
        super(context, layoutId, datas);
        this.orders = datas;
    }

    @Override
    protected void a(com.zhy.a.b.a.c holder, final OrderItemBean s, final int position) {
        final LinearLayout view = (LinearLayout) holder.a(R.id.ll_order_content);
        // A recycled holder still has the previous order's goods views; clearing first keeps goods
        // from piling up across binds.
        view.removeAllViews();

        if (s != null) {

            // When ListUtils.isNotEmpty is false, no rows are added and tv_order_count keeps
            // whatever an earlier bind gave it.
            if (ListUtils.isNotEmpty(s.getGoodsList())) {

                for (int i = 0; i < s.getGoodsList().size(); i++) {
                    addGoodsView(view, holder, (GoodsListBean) s.getGoodsList().get(i));
                }
                // Three goods, for example, give 共3件.
                holder.a(R.id.tv_order_count, "共" + s.getGoodsList().size() + "件");
            }

            //订单号
            holder.a(R.id.tv_order_no, s.getOrderId());
            //店铺名
            holder.a(R.id.tv_order_shop_name, s.getShopName());
            //实付款金额
            holder.a(R.id.tv_order_true_pay_money, "￥" + s.getActuralAmount());
            //购买时间
            holder.a(R.id.tv_order_time, s.getBuyDate());
            //订单状态
            holder.a(R.id.tv_order_status, s.getOrderName());

            //配送方式
            if (10 == s.getDeliveryTypeCode()) {
                // Delivery code 10 gives the home delivery text; any other code gives the in-store
                // pickup text.
                holder.a(R.id.tv_order_deliver_way, "（配送到家）");
            } else {
                holder.a(R.id.tv_order_deliver_way, "（到店自提）");
            }
            //根据订单状态和支付方式显示按钮
            if (10 == s.getOrderCode() && 10 == s.getPayTypeCode()) {
                // Each of the five button ids gets true or false from the order code and pay type
                // code. Order 10 with pay type 10 gives pay and cancel; order 20, or order 10 with
                // pay type 20, gives cancel; 30 gives cancel and confirm receipt; 90 gives
                // evaluate; anything else, such as order 10 with pay type 30, gives buy again.
                // Exactly one branch runs, so every bind sets all five ids.
                holder.a(R.id.tv_btn_go_pay, true);
                holder.a(R.id.tv_btn_cancel_order, true);
                holder.a(R.id.tv_btn_buy_again, false);
                holder.a(R.id.tv_btn_confirm_receive, false);
                holder.a(R.id.tv_btn_go_evaluate, false);
            } else if (20 == s.getOrderCode() || (10 == s.getOrderCode() && 20 == s.getPayTypeCode())) {
                holder.a(R.id.tv_btn_go_pay, false);
                holder.a(R.id.tv_btn_cancel_order, true);
                holder.a(R.id.tv_btn_buy_again, false);
                holder.a(R.id.tv_btn_confirm_receive, false);
                holder.a(R.id.tv_btn_go_evaluate, false);
            } else if (30 == s.getOrderCode()) {
                holder.a(R.id.tv_btn_go_pay, false);
                holder.a(R.id.tv_btn_cancel_order, true);
                holder.a(R.id.tv_btn_buy_again, false);
                holder.a(R.id.tv_btn_confirm_receive, true);
                holder.a(R.id.tv_btn_go_evaluate, false);
            } else if (90 == s.getOrderCode()) {
                holder.a(R.id.tv_btn_go_pay, false);
                holder.a(R.id.tv_btn_cancel_order, false);
                holder.a(R.id.tv_btn_buy_again, false);
                holder.a(R.id.tv_btn_confirm_receive, false);
                holder.a(R.id.tv_btn_go_evaluate, true);
            } else {
                holder.a(R.id.tv_btn_go_pay, false);
                holder.a(R.id.tv_btn_cancel_order, false);
                holder.a(R.id.tv_btn_buy_again, true);
                holder.a(R.id.tv_btn_confirm_receive, false);
                holder.a(R.id.tv_btn_go_evaluate, false);
            }

            //进入店铺
            holder.a(R.id.rl_order_shop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler captures this bind's position and order; after a removal the
                    // positions stay right only because removeItem rebinds the shifted rows.
                    if (listener != null) listener.onResult(position, s.getShopId());
                }
            });

            //跳转IM
            holder.a(R.id.iv_order_chat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat icon passes the shop id and name, with no position.
                    if (listener != null) listener.onPair(s.getShopId(), s.getShopName());
                }
            });

            //电话
            holder.a(R.id.iv_order_call, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call icon passes the shop phone with the position.
                    if (listener != null) listener.onMessage(position, s.getShopPhone());
                }
            });

            //订单详情
            holder.a(R.id.ll_order_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the goods area passes the order id to onWarning.
                    if (listener != null) listener.onWarning(position, s.getOrderId());
                }
            });

            holder.a(R.id.tv_btn_go_pay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay button passes the order id to onDebug.
                    if (listener != null) listener.onDebug(position, s.getOrderId());
                }
            });

            holder.a(R.id.tv_btn_cancel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button passes the order id to onInfo.
                    if (listener != null) listener.onInfo(position, s.getOrderId());
                }
            });

            holder.a(R.id.tv_btn_buy_again, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buy-again button passes the shop id, not the order id, to onTrace.
                    if (listener != null) listener.onTrace(position, s.getShopId());
                }
            });

            holder.a(R.id.tv_btn_confirm_receive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming receipt also passes the pay type code along with the order id.
                    if (listener != null)
                        listener.onResultWithCode(position, s.getOrderId(), s.getPayTypeCode());
                }
            });

            holder.a(R.id.tv_btn_go_evaluate, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The evaluate button passes only the position.
                    if (listener != null) listener.onCode(position);
                }
            });
        }
    }

    /**
     * 添加商品的view
     *
     * @param view
     */
    private void addGoodsView(LinearLayout view, com.zhy.a.b.a.c holder, GoodsListBean s) {
        // A new row view is inflated for each goods item on every bind; no row is reused.
        View v = inflater.inflate(R.layout.item_order_two, null);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_order_two_goods_name);
        TextView tv_des = (TextView) v.findViewById(R.id.tv_order_two_goods_des);
        TextView tv_money = (TextView) v.findViewById(R.id.tv_order_two_goods_money);
        TextView tv_count = (TextView) v.findViewById(R.id.tv_order_two_goods_count);
        ImageView iv_image = (ImageView) v.findViewById(R.id.iv_order_two_image);

        if (s != null) {
            tv_name.setText(s.getGoodsName());
            tv_money.setText("¥ " + s.getPrice());
            tv_count.setText("×" + s.getGoodsCount());
        }

        Glide.with(c_3).load(s.getPicPath())
                .centerCrop()
                .error(R.mipmap.default_square)
                .placeholder(R.mipmap.default_square)
                .into(iv_image);
        // Rows are appended in goods-list order.
        view.addView(v);
    }


    /**
     * Returns the same listener it was given.
     */
    public OrderEventView setListener(OrderEventView listener) {
        this.listener = listener;
        return listener;
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException before any notify call.
     */
    public void removeItem(int i) {
        orders.remove(i);
        notifyItemRemoved(i);
        // Rebinding from i onward refreshes the positions captured by the click handlers: removing
        // index 2 from five orders leaves four, so rows 2 and 3 (4 − 2 = 2 rows) are rebound.
        notifyItemRangeChanged(i, orders.size() - i);
    }

}
