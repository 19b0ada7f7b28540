/*
 * A favourite toggle for a shop, with a label and an icon showing whether the shop is collected.
 * It follows the same flow as the goods toggle in this package but uses the shop layout and shop
 * icons. A tap flips the state and then either passes it to the CollectListener or runs the
 * built-in two-step icon animation. At the middle of that animation the collected listener is told
 * the state and the display changes. setCollect shows a state at once.
 */
package com.selledex.shopc.application.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selledex.shopc.R;

/**
 * 店铺收藏控件
 */
public class ShopCollectView extends RelativeLayout {

    /**
     * Used in onFinishInflate to load the animations; set only by the attribute constructor.
     */
    Context context;
    private TextView collectText;
    private ImageView collectImage;
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Called once the first animation step ends, with the state the view is about to display.
     */
    OnShopCollectedListener onCollectedListener;

    public void setOnCollectedListener(OnShopCollectedListener onCollectedListener) {
        this.onCollectedListener = onCollectedListener;
    }

    /**
     *  是否收藏
     */
    private boolean collected;

    public ShopCollectView(Context context) {
        super(context);
    }

    public ShopCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // The inflated children supply the text, image and click_layout views that onFinishInflate
        // looks up.
        LayoutInflater.from(context).inflate(R.layout.view_shop_collect, this, true);
    }

    public ShopCollectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        collectText = (TextView) findViewById(R.id.text);
        collectImage = (ImageView) findViewById(R.id.image);

        // Shows the flag's current value before any tap.
        if(collected){
            collectText.setText("已收藏");
            collectImage.setImageResource(R.mipmap.shop_detail_collect);
        } else {
            collectText.setText("收藏");
            collectImage.setImageResource(R.mipmap.shop_detail_uncollect);
        }

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_b2s);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_s2b);

        findViewById(R.id.click_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flip happens before the branch, so the CollectListener is given the state
                // the user asked for.
                collected = !collected;
                // No listener set: the view animates and reports by itself.
                if(goCollectListener == null){
                    playCollectAnimation();
                } else {
                    goCollectListener.onGoCollect(collected);
                }
            }
        });
    }

    /**
     * The listener is attached to showAnimation each time this runs, so its end callback uses the
     * current value of collected for the notice and the display, then starts hideAnimation.
     */
    public void playCollectAnimation(){
        collectImage.startAnimation(showAnimation);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(onCollectedListener != null){
                    onCollectedListener.onCollected(collected);
                }

                if(collected){
                    collectText.setText("已收藏");
                    collectImage.setImageResource(R.mipmap.shop_detail_collect);
                } else {
                    collectText.setText("收藏");
                    collectImage.setImageResource(R.mipmap.shop_detail_uncollect);
                }
                collectImage.startAnimation(hideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * No animation and no onCollected call; it needs the views found in onFinishInflate.
     */
    public void setCollect(boolean collected){
        this.collected = collected;
        if(this.collected){
            collectText.setText("已收藏");
            collectImage.setImageResource(R.mipmap.shop_detail_collect);
        } else {
            collectText.setText("收藏");
            collectImage.setImageResource(R.mipmap.shop_detail_uncollect);
        }
    }

    public interface OnShopCollectedListener {
        void onCollected(boolean collected);
    }

    /**
     * Once set, a tap goes only to this listener, which is expected to confirm the change, for
     * example through playCollectAnimation or setCollect.
     */
    CollectListener goCollectListener;
    /**
     *  设置后点击不再直接播放动画，由该监听器处理收藏
     */
    public interface CollectListener {
        void onGoCollect(boolean collected);
    }

    public void setOnGoCollectListener(CollectListener goCollectListener) {
        this.goCollectListener = goCollectListener;
    }
}
