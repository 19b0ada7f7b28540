/*
 * Dialog for typing a new quantity for one cart item. The constructor stores the item's position,
 * shop id, goods id and starting count, and onCreate shows that count in an AmountBtn. OK passes
 * the current amount with the stored ids to the CountConfirmListener, then hides the keyboard and
 * dismisses. Cancel only hides the keyboard and dismisses, so the listener is not called.
 */
package com.selledex.shopc.application.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.base.utils.KeyboardUtils;
import com.selledex.shopc.base.view.amount_btn.AmountBtn;

public class GoodsCountDialog extends Dialog {

    public static interface CountConfirmListener {

        /**
         * Position and both ids come back exactly as given to the dialog's constructor, so the
         * caller can match the result to its item.
         */
        public void onCountConfirmed(int position, String shopId, String goodsId, int count);
    }

    private String shopId;
    private String goodsId;
    private int count;
    private int position;
    private Context context;
    private AmountBtn amountBtn;
    private CountConfirmListener confirmListener;

    public GoodsCountDialog(@NonNull Context context,
                            @StyleRes int themeResId,
                            int position,
                            String shopId,
                            String goodsId,
                            int count,
                            CountConfirmListener confirmListener) {
        super(context, themeResId);
        this.context = context;
        this.confirmListener = confirmListener;
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.count = count;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setgoodscount);
        amountBtn = (AmountBtn) findViewById(R.id.amount_btn);
        // The count given to the constructor is the value shown when the dialog first opens.
        amountBtn.setAmount(count);
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(context, amountBtn.getEditText());
                dismiss();
            }
        });
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is read at click time, and the listener runs before the keyboard is
                // hidden and the dialog closes.
                confirmListener.onCountConfirmed(position, shopId, goodsId, amountBtn.getAmout());
                KeyboardUtils.hideKeyboard(context, amountBtn.getEditText());
                dismiss();
            }
        });
    }
}
