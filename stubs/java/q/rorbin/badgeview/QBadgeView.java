// Stand-in for qstumn's BadgeView (q.rorbin.badgeview.QBadgeView): a red number badge drawn over a
// target view. bindTarget wraps the target in a frame that also holds the badge. Obfuscated members
// as the app calls them: a(View) = bindTarget, a(int) = setBadgeNumber (0 hides it),
// a(boolean) = setShowShadow, b(int) = setBadgeGravity, c(boolean) = hide. The badge's text is
// also its content description.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int badgeNumber;
    private boolean showShadow = true;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout box = new FrameLayout(getContext());
        parent.addView(box, index, target.getLayoutParams());
        box.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        box.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** bindTarget */
    public Badge a(View target) {
        return bindTarget(target);
    }

    /** setBadgeNumber */
    @Override
    public Badge a(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        setContentDescription(badgeNumber == 0 ? null : String.valueOf(badgeNumber));
        invalidate();
        return this;
    }

    /** setShowShadow */
    @Override
    public Badge a(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    /** setBadgeGravity */
    public Badge b(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    /** hide */
    public void c(boolean animate) {
        // The animate flag is ignored: the library's hide(true) plays a dismiss animation first,
        // while this stub only sets the number to 0.
        a(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        // Negative numbers and numbers above 99 are drawn as their digits here; the library draws
        // a plain dot for a negative number and 99+ above 99 unless exact mode is on.
        String text = String.valueOf(badgeNumber);
        float radius = 8 * density;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? offsetX + radius
                : horizontal == Gravity.RIGHT ? getWidth() - offsetX - radius : getWidth() / 2f;
        float cy = vertical == Gravity.TOP ? offsetY + radius
                : vertical == Gravity.BOTTOM ? getHeight() - offsetY - radius : getHeight() / 2f;
        paint.setColor(Color.RED);
        if (showShadow) {
            paint.setShadowLayer(density, 0, density, 0x55000000);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawCircle(cx, cy, radius, paint);
        paint.clearShadowLayer();
        paint.setColor(Color.WHITE);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
