// Stand-in for BGABadgeView's BGABadgeTextView (cn.bingoogolapple.badgeview, not served): only
// the members this app calls. A TextView that can draw a red dot at its top right corner.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BGABadgeTextView extends AppCompatTextView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBadge;

    public BGABadgeTextView(Context context) {
        this(context, null);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
    }

    public void showCirclePointBadge() {
        showBadge = true;
        invalidate();
    }

    public void hiddenBadge() {
        showBadge = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - radius, radius, radius, badgePaint);
        }
    }
}
