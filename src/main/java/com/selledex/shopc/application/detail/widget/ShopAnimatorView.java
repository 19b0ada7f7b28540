/*
 * Wraps its content in a lift effect driven by two property-animator sets built once at
 * construction. The show set shrinks the view to 80% width and 90% height, tilts it about the X
 * axis, and moves it up by 1% of the screen height. The hide set reverses the scale and the move
 * and plays the same tilt again. An optional listener is called as each set starts. Both sets
 * animate this view's own properties, so callers start show and hide as a pair.
 */
package com.selledex.shopc.application.detail.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class ShopAnimatorView extends RelativeLayout {

    public interface OnShopAnimatorListener {
        void onShowStart();
        void onHideStart();
    }

    /**
     * Captured once in init from the default display; the lift distance stays fixed after that.
     */
    private int screenWidth;
    private int screenHeight;

    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    private OnShopAnimatorListener animatorListener;

    /**
     * Each constructor calls init, so both animator sets exist before either start method can run.
     */
    public ShopAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShopAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopAnimatorView(Context context) {
        super(context);
        init();
    }

    /**
     * The screen size must be read before the animators are built, because both sets bake -0.01 ×
     * screenHeight into their translation values.
     */
    private void init() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();

        createShowAnimator();
        createHideAnimator();
    }


    private void createShowAnimator()
    {
        // X and Y shrink by different amounts (to 0.8 and 0.9) over the same 350 ms, so the view
        // gets flatter as it shrinks.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1, 0.8f);
        animatorScaleX.setDuration(350);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1, 0.9f);
        animatorScaleY.setDuration(350);

        // Two animators share rotationX and run one after the other: 0→10 degrees over 0–200 ms,
        // then 10→0 from 200 ms, ending at 350 ms with the other animators.
        ObjectAnimator animatorRotation1 = ObjectAnimator.ofFloat(this, "rotationX", 0, 10);
        animatorRotation1.setDuration(200);

        ObjectAnimator animatorRotation2 = ObjectAnimator.ofFloat(this, "rotationX", 10, 0);
        animatorRotation2.setDuration(150);
        animatorRotation2.setStartDelay(200);

        // Moves up by one hundredth of the screen height, for example 19.2 px on a 1920-pixel-high
        // display.
        ObjectAnimator animatorTranslationY = ObjectAnimator.ofFloat(this, "translationY", 0, -0.01f*screenHeight);
        animatorTranslationY.setDuration(350);

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(animatorScaleX, animatorRotation1, animatorRotation2,
                animatorTranslationY, animatorScaleY);
        // Reports only the start; the end, cancel and repeat callbacks do nothing.
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(animatorListener != null) {
                    animatorListener.onShowStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void createHideAnimator()
    {
        // Starts from the scale the show set ends at (0.8 and 0.9) and returns to 1.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1);
        animatorScaleX.setDuration(350);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1);
        animatorScaleY.setDuration(350);

        // The tilt is the same as in the show set, so the view nods on the way back as well.
        ObjectAnimator animatorRotation1 = ObjectAnimator.ofFloat(this, "rotationX", 0, 10);
        animatorRotation1.setDuration(200);

        ObjectAnimator animatorRotation2 = ObjectAnimator.ofFloat(this, "rotationX", 10, 0);
        animatorRotation2.setDuration(150);
        animatorRotation2.setStartDelay(200);

        // Starts at the show set's end offset and returns to zero.
        ObjectAnimator animatorTranslationY = ObjectAnimator.ofFloat(this, "translationY", -0.01f*screenHeight, 0);
        animatorTranslationY.setDuration(350);

        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(animatorScaleX, animatorRotation1, animatorRotation2,
                animatorTranslationY, animatorScaleY);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(animatorListener != null) {
                    animatorListener.onHideStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The show set starts from the given values (scale 1, offset 0), not from wherever the view
     * currently is.
     */
    public void startShowAnimation()
    {
        showAnimator.start();
    }

    public void startHideAnimation()
    {
        hideAnimator.start();
    }

    /**
     * May be null; both start callbacks check for null before calling it.
     */
    public void setOnShopAnimatorListener(OnShopAnimatorListener listener){
        this.animatorListener = listener;
    }
}
