/*
 * Builds a quantity stepper in code: a minus label, a numeric EditText and a plus label in a row.
 * amount holds the current value and oldAmount the one before the last change, so a listener that
 * rejects a change can call revertAmount. Clicks go through changeAmount, which also rewrites the
 * text. Typed input is read in afterTextChanged, which updates the fields without rewriting the
 * text.
 */
package com.selledex.shopc.base.view.amount_btn;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selledex.shopc.base.callback.SimpleTextWatcher;

/**
 * 数量加减控件：减号、可输入的数量、加号，数量最小为1
 */
public class AmountButton extends LinearLayout {

    private final TextView decreaseBtn;
    private final TextView increaseBtn;
    private final EditText amountEt;
    private int amount = 1;
    private int oldAmount = 1;
    private AmountChangeListener listener;

    public AmountButton(Context context) {
        this(context, null);
    }

    public AmountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        decreaseBtn = new TextView(context);
        decreaseBtn.setText("-");
        decreaseBtn.setPadding(padding, 0, padding, 0);
        amountEt = new EditText(context);
        amountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountEt.setGravity(Gravity.CENTER);
        amountEt.setMinEms(2);
        amountEt.setBackground(null);
        increaseBtn = new TextView(context);
        increaseBtn.setText("+");
        increaseBtn.setPadding(padding, 0, padding, 0);
        addView(decreaseBtn);
        addView(amountEt);
        addView(increaseBtn);
        amountEt.setText(String.valueOf(amount));

        decreaseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1; plus below has no upper limit.
                if (amount > 1) {
                    changeAmount(amount - 1);
                    if (listener != null) {
                        listener.onDecrease(v, amount, AmountButton.this);
                    }
                }
            }
        });
        increaseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAmount(amount + 1);
                if (listener != null) {
                    listener.onIncrease(v, amount, AmountButton.this);
                }
            }
        });
        amountEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Empty text and more than nine digits are ignored, and nine digits always fit in
                // an int, so parseInt cannot overflow. In those cases the field keeps the typed
                // text while amount stays unchanged.
                if (text.length() == 0 || text.length() > 9) {
                    return;
                }
                int num = Integer.parseInt(text);
                // amount already holds the new value when changeAmount or setAmount calls setText,
                // so this equality check keeps that rewrite from counting as input. Zero is
                // ignored like empty text.
                if (num < 1 || num == amount) {
                    return;
                }
                int before = amount;
                oldAmount = before;
                amount = num;
                if (listener != null) {
                    // A typed increase uses onInputIncrease; a typed decrease reuses onDecrease.
                    if (num > before) {
                        listener.onInputIncrease(amountEt, num, AmountButton.this);
                    } else {
                        listener.onDecrease(amountEt, num, AmountButton.this);
                    }
                }
            }
        });
    }

    private void changeAmount(int newAmount) {
        oldAmount = amount;
        amount = newAmount;
        amountEt.setText(String.valueOf(amount));
        amountEt.setSelection(amountEt.getText().length());
    }

    public void setAmount(int amount) {
        this.amount = amount;
        this.oldAmount = amount;
        amountEt.setText(String.valueOf(amount));
    }

    /**
     * 恢复到上次变化之前的数量
     */
    public void revertAmount() {
        // Example: amount 3 and a click on plus give oldAmount 3 and amount 4, and revertAmount
        // brings both back to 3. Called right after setAmount, it changes nothing.
        setAmount(oldAmount);
    }

    public int getAmout() {
        return amount;
    }

    public EditText getEditText() {
        return amountEt;
    }

    public void setGoChangeListener(AmountChangeListener listener) {
        this.listener = listener;
    }
}
