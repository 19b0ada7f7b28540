/*
 * Shows a full-width popup for choosing a SKU and quantity of a goods item, and passes the choice
 * back through AddToCartListener. The constructor binds the cover, title, price and SKU list from
 * a DetailBean, and refresh rebinds the same views for another DetailBean. The skuList field is
 * shared by the adapter and getSelectedGoodsId. The SKU whose goods id equals the current goods is
 * marked selected, and the OK button reports the first selected SKU's goods id together with the
 * amount. Dismissing plays the animator view's hide animation and sets the activity window alpha
 * back to 1.
 */
package com.selledex.shopc.application.detail.goods.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fang.linetextview.LineTextView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.adapter.SkuAdapter;
import com.selledex.shopc.application.detail.goods.view.AddToCartListener;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.application.detail.pojo.SkuBean;
import com.selledex.shopc.application.detail.shop.pojo.MarketBean;
import com.selledex.shopc.application.detail.widget.ShopAnimatorView;
import com.selledex.shopc.base.utils.KeyboardUtils;
import com.selledex.shopc.base.view.amount_btn.AmountBtn;
import com.lqr.recyclerview.LQRRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BuyNowPopup extends PopupWindow {
    private ImageView coverIv;
    private TextView titleTv;
    private TextView priceTv;
    private LineTextView originalPriceTv;
    private LQRRecyclerView skuRecycler;
    private AmountBtn amountBtn;
    /**
     * One list instance is kept for the popup's lifetime. refresh clears and refills it rather
     * than replacing it, so getSelectedGoodsId reads the same list the current adapter was given.
     */
    private List<SkuBean> skuList = new ArrayList<>();

    public BuyNowPopup(Activity context, final ShopAnimatorView animatorView, final DetailBean detailBean, final AddToCartListener listener) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.popup_detail_buynow, null);
        coverIv = (ImageView) contentView.findViewById(R.id.cover_iv);
        titleTv = (TextView) contentView.findViewById(R.id.title_tv);
        priceTv = (TextView) contentView.findViewById(R.id.price_tv);
        originalPriceTv = (LineTextView) contentView.findViewById(R.id.original_ltv);
        skuRecycler = (LQRRecyclerView) contentView.findViewById(R.id.recycler_view);
        amountBtn = (AmountBtn) contentView.findViewById(R.id.amountView);

        // Quantity starts at 1 each time content is bound.
        amountBtn.setAmount(1);
        Glide.with(context)
                .load(detailBean.getPicPath())
                .placeholder(R.mipmap.default_square)
                .error(R.mipmap.default_square)
                .into(coverIv);
        titleTv.setText(detailBean.getGoodsName());
        showPrice(detailBean);
        skuList.addAll(detailBean.getSkuStrList());
        // Selection is reset from scratch, so only SKUs whose goods id equals the current goods id
        // end up selected. Each SKU's goods id must be non-null, because equals is called on it.
        for (SkuBean bean : skuList) {
            if (bean.getGoodsId().equals(detailBean.getGoodsId())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
        skuRecycler.setAdapter(new SkuAdapter(context, R.layout.item_detail_popup_standard, skuList, detailBean.getShopId()));
        contentView.findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, since the amount may have been typed into the
                // AmountBtn's edit text.
                KeyboardUtils.hideSoftInput(context, amountBtn.getEditText());
                // The goods id passed here is null if no SKU is selected at that moment.
                listener.onAddToCart(detailBean.getShopId(), getSelectedGoodsId(), amountBtn.getAmout());
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                animatorView.startHideAnimation();

                // Window alpha is set back to 1 on every dismiss, including the one the OK button
                // triggers.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Reloads cover, title, price and SKUs for another goods without rebuilding the popup; the
     * price is shown by showPrice as in the constructor, so the original price view follows the
     * new goods.
     */
    public void refresh(Activity context, DetailBean detailBean){
        amountBtn.setAmount(1);
        Glide.with(context)
                .load(detailBean.getPicPath())
                .placeholder(R.mipmap.default_square)
                .error(R.mipmap.default_square)
                .into(coverIv);
        titleTv.setText(detailBean.getGoodsName());
        showPrice(detailBean);
        // Clearing first drops the previous goods' SKUs, so they are neither shown nor returned by
        // getSelectedGoodsId.
        skuList.clear();
        skuList.addAll(detailBean.getSkuStrList());
        for (SkuBean bean : skuList) {
            if (bean.getGoodsId().equals(detailBean.getGoodsId())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
        skuRecycler.setAdapter(new SkuAdapter(context, R.layout.item_detail_popup_standard, skuList, detailBean.getShopId()));
    }

    /**
     * Returns the goods id of the first selected SKU in list order, or null when none is selected
     * or the list is empty.
     */
    private String getSelectedGoodsId() {
        for (SkuBean bean : skuList) {
            if (bean.isSelected()) {
                return bean.getGoodsId();
            }
        }
        return null;
    }

    private void showPrice(DetailBean detailBean) {
        // Only the first market entry is consulted. With price 99 and activity price "79", the
        // original view shows 99 and the main view shows 79. With a market entry but no activity
        // price, both views show 99. With no market list, the main view shows 99 and the original
        // view is hidden.
        if (detailBean.getMarketList() != null && detailBean.getMarketList().size() > 0 && detailBean.getMarketList().get(0) != null) {
            originalPriceTv.setVisibility(View.VISIBLE);
            originalPriceTv.setLineText(String.valueOf(detailBean.getPrice()), 0);
            MarketBean marketBean = detailBean.getMarketList().get(0);
            if (marketBean.getActivityPrice() != null) {
                priceTv.setText(marketBean.getActivityPrice());
            } else {
                priceTv.setText(String.valueOf(detailBean.getPrice()));
            }
        } else {
            priceTv.setText(String.valueOf(detailBean.getPrice()));
            originalPriceTv.setVisibility(View.GONE);
        }
    }
}
