/*
 * Composite view that inflates its own layout around a ShopButton and relays the button's proposed
 * counts to an outside LayoutChangedListener. It also toggles a cover, an add image and the
 * background color. These are shown over a transparent background when the animation state or the
 * count is 0, and hidden over white otherwise.
 */
package com.selledex.shopc.base.view.shop_btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selledex.shopc.R;
import com.selledex.shopc.base.utils.CommonUtils;

/**
 * 外层布局，处理动画监听和回调
 */
public class ShopLayout extends RelativeLayout {

    ShopButton amountButton;
    RelativeLayout coverLayout;
    RelativeLayout bgLayout;
    ImageView addButton;
    LayoutChangedListener changedListener;

    public ShopLayout(Context context) {
        super(context);
    }

    public ShopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and looks up the children; the other two leave
        // every view field null.
        LayoutInflater.from(context).inflate(R.layout.view_shop_layout, this);
        amountButton = findViewById(R.id.amount_btn);
        coverLayout = findViewById(R.id.cover_layout);
        bgLayout = findViewById(R.id.layout_bg);
        addButton = findViewById(R.id.add_btn);

        // Forwards proposals from the button; if no outer listener is set, the proposal is dropped
        // while the button stays locked.
        amountButton.setChangedListener(new ShopButton.AmountChangedListener() {
            @Override
            public void onIncrease(int count) {
                if (changedListener != null) {
                    changedListener.onIncrease(count);
                }
            }

            @Override
            public void onDecrease(int count) {
                if (changedListener != null) {
                    changedListener.onDecrease(count);
                }
            }
        });
        // State 0 gives the zero-count look; any other value restores the white, uncovered look.
        amountButton.setAnimalListener(new AnimListener() {
            @Override
            public void onStateChanged(int v) {
                if (v == 0) {
                    coverLayout.setVisibility(VISIBLE);
                    addButton.setVisibility(VISIBLE);
                    bgLayout.setBackgroundColor(CommonUtils.getColor(R.color.transparency));
                } else {
                    coverLayout.setVisibility(GONE);
                    addButton.setVisibility(GONE);
                    bgLayout.setBackgroundColor(CommonUtils.getColor(R.color.white));
                }
            }
        });
    }

    public ShopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the same visibility rule as the animation listener, so the view matches the new
     * count without waiting for a state callback.
     */
    public void setCount(int count) {
        amountButton.updateCount(count);
        if (count == 0) {
            coverLayout.setVisibility(VISIBLE);
            addButton.setVisibility(VISIBLE);
            bgLayout.setBackgroundColor(CommonUtils.getColor(R.color.transparency));
        } else {
            coverLayout.setVisibility(GONE);
            addButton.setVisibility(GONE);
            bgLayout.setBackgroundColor(CommonUtils.getColor(R.color.white));
        }
    }

    public int getCount() {
        return amountButton.getCount();
    }

    /**
     * Callers call onExpanded or onCollapsed on this after handling a proposed change, which
     * commits the count and reopens the button.
     */
    public ChangeStateListener getChangeStateListener() {
        return amountButton.getChangeStateListener();
    }

    public void setChangedListener(LayoutChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public interface LayoutChangedListener {
        void onIncrease(int count);

        void onDecrease(int count);
    }
}
