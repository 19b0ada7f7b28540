/*
 * A favourite toggle for a goods item: a label and an icon show whether the item is collected.
 * onFinishInflate finds the child views inflated by the attribute constructor, shows the current
 * state, loads two animations and wires the tap area. A tap flips the state, then either hands it
 * to the go-collect listener or plays the animation itself. setCollect changes the state and
 * display directly, with no animation.
 */
package com.selledex.shopc.application.detail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selledex.shopc.R;

/**
 * 商品收藏控件
 */
public class GoodsCollectView extends LinearLayout {

    /**
     * Read in onFinishInflate to load the two animations; only the attribute constructor assigns
     * it.
     */
    Context context;
    private TextView collectText;
    private ImageView collectImage;
    /**
     * Played on the icon first; when it ends the state is shown and hideAnimation follows.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Told the state at the end of the first animation step, before the label and icon change.
     */
    OnGoodsCollectedListener onCollectedListener;

    public void setOnCollectedListener(OnGoodsCollectedListener onCollectedListener) {
        this.onCollectedListener = onCollectedListener;
    }

    /**
     *  是否收藏
     */
    private boolean collected;

    public GoodsCollectView(Context context) {
        super(context);
    }

    public GoodsCollectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Attaching to this view means the later findViewById calls search the inflated children
        // for text, image and click_layout.
        LayoutInflater.from(context).inflate(R.layout.view_goods_collect, this, true);
    }

    public GoodsCollectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        collectText = (TextView) findViewById(R.id.text);
        collectImage = (ImageView) findViewById(R.id.image);

        if(collected){
            collectText.setText("已收藏");
            collectImage.setImageResource(R.mipmap.goods_detail_collected);
        } else {
            collectText.setText("收藏");
            collectImage.setImageResource(R.mipmap.goods_detail_uncollected);
        }

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_b2s);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_s2b);

        findViewById(R.id.click_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flip comes before either branch, so the go-collect listener, and later
                // onCollected, receive the new state and not the old one.
                collected = !collected;
                // With a go-collect listener set, the tap shows nothing by itself; the listener
                // decides when to call playCollectAnimation or setCollect.
                if(goCollectListener != null){
                    goCollectListener.onGoCollect(collected);
                } else {
                    playCollectAnimation();
                }
            }
        });
    }

    /**
     * Runs in two steps: the icon plays showAnimation; when it ends, the listener is told, the
     * label and icon switch to the current state, and hideAnimation plays on the new icon.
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
                    collectImage.setImageResource(R.mipmap.goods_detail_collected);
                } else {
                    collectText.setText("收藏");
                    collectImage.setImageResource(R.mipmap.goods_detail_uncollected);
                }
                collectImage.startAnimation(hideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Updates the flag and the display at once, with no listener call; it reads the views, so it
     * needs onFinishInflate to have run.
     */
    public void setCollect(boolean collected){
        this.collected = collected;
        if(this.collected){
            collectText.setText("已收藏");
            collectImage.setImageResource(R.mipmap.goods_detail_collected);
        } else {
            collectText.setText("收藏");
            collectImage.setImageResource(R.mipmap.goods_detail_uncollected);
        }
    }

    public interface OnGoodsCollectedListener {
        void onCollected(boolean collected);
    }

    /**
     * When non-null, it takes over the tap in place of the built-in animation.
     */
    OnGoodsGoCollectListener goCollectListener;
    /**
     *  设置后点击不再直接播放动画，由该监听器处理收藏
     */
    public interface OnGoodsGoCollectListener {
        void onGoCollect(boolean collected);
    }

    public void setOnGoCollectListener(OnGoodsGoCollectListener goCollectListener) {
        this.goCollectListener = goCollectListener;
    }
}
