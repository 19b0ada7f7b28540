/*
 * Lets the user give each ordered item a star score and a written review, storing both straight
 * into the item's bean as they change. A recycled edit box still carries the watcher of its
 * earlier item in its tag, so every bind removes that watcher before setText and adds a new one
 * afterwards. Focus is kept as a flag on the beans: touching a box makes focusItem flag only that
 * item, and a bind of the flagged item focuses its box and moves the cursor to the end.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.ShopGoodsEvaluateListBean;
import com.selledex.shopc.base.callback.SimpleTextWatcher;
import com.selledex.shopc.base.utils.ImageLoader;
import com.selledex.shopc.base.view.SimpleRatingBar;

import java.util.List;

/**
 * 订单商品 评价
 */

public class GoodsEvaluateAdapter extends com.zhy.a.a.a_2<ShopGoodsEvaluateListBean> {
    /**
     * Holds the edit box of the last bound row; the touch listeners use their own row's box, not
     * this field.
     */
    private EditText editText;

    public GoodsEvaluateAdapter(Context context, int layoutId, List<ShopGoodsEvaluateListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(final com.zhy.a.a.c holder, final ShopGoodsEvaluateListBean bean, final int position) {
        // Nothing is bound for a null bean.
        if (bean != null) {
            final ImageView iv_image = (ImageView) holder.a(R.id.iv_order_evaluate_image);
            SimpleRatingBar item_star_rating_bar = (SimpleRatingBar) holder.a(R.id.sr_goods_evaluate_star);
            editText = (EditText) holder.a(R.id.et_order_evaluate_content);

            ImageLoader.getInstance()
                    .load(d_3, bean.getPicPath(), iv_image);
            holder.a(R.id.tv_order_evaluate_goods_name, bean.getGoodsName());
            holder.a(R.id.tv_order_evaluate_goods_money, "￥" + bean.getPrice());

            // Set before the old watcher is removed; the rating bar then shows the bean's score.
            item_star_rating_bar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                    // A score of 4.0 is stored as "4.0" and as 4.0.
                    bean.setGoodsPointStr(rating + "");
                    bean.setGoodsPoint(rating);
                }
            });
            item_star_rating_bar.setRating(bean.getGoodsPoint());

            // Removing the earlier watcher stops the setText below from writing this item's review
            // into another item's bean.
            if (editText.getTag() instanceof TextWatcher)
                editText.removeTextChangedListener(((TextWatcher) editText.getTag()));

            // An empty box for a null or empty review stops a previous item's text from showing.
            if (TextUtils.isEmpty(bean.getGoodsEvaluateContent()))
                editText.setText("");
            else
                editText.setText(bean.getGoodsEvaluateContent());

            // Only the flagged item keeps focus; an unflagged row that still has it clears it.
            if (bean.isFocus()) {
                if (!editText.isFocused()) {
                    editText.requestFocus();
                }

                CharSequence text = bean.getGoodsEvaluateContent();
                // A review of length 6 puts the cursor at 6; an empty one puts it at 0.
                editText.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());

            } else if (editText.isFocused()) {
                editText.clearFocus();
            }

            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Only a finger lift counts, and the flag is captured before focusItem
                        // changes it, so only a row that was not flagged asks for focus.
                        boolean isFocus = bean.isFocus();
                        focusItem(position);
                        if (!isFocus) {
                            if (!v.isFocused()) {
                                v.requestFocus();
                                v.onWindowFocusChanged(true);
                            }
                        }
                    }
                    // Returning false leaves the touch to the edit box's normal handling.
                    return false;
                }
            });

            SimpleTextWatcher watcher = new SimpleTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        bean.setGoodsEvaluateContent("");
                    } else {
                        bean.setGoodsEvaluateContent(String.valueOf(s));
                    }
                }
            };
            editText.addTextChangedListener(watcher);
            // Tagging the watcher lets the next bind find and remove it.
            editText.setTag(watcher);
        }
    }

    /**
     * Every flag is cleared, then the item at position is flagged; position is fixed at bind time,
     * and an index past the list throws IndexOutOfBoundsException.
     */
    private void focusItem(int position) {
        for (ShopGoodsEvaluateListBean item : e_3) {
            item.setFocus(false);
        }
        e_3.get(position).setFocus(true);
    }

    /**
     * Gives callers the backing list itself, with scores and reviews filled in.
     */
    public List<ShopGoodsEvaluateListBean> getItems() {
        return e_3;
    }
}
