/*
 * A two-child container that slides a left panel in from the left edge by changing its own
 * horizontal scroll offset. The left child is laid out at negative x, so scrolling the container
 * to minus its width reveals it. Drags scroll directly and are clamped between minus the panel
 * width and 0. Release or toggle animates to fully open or fully closed through the Scroller,
 * which computeScroll advances each frame. isOpen records the last animation target, not the
 * current position.
 */
package mo.muiscsongbesyt.exanpel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class Sliding extends ViewGroup {
    private Scroller scroller;
    private View leftView;
    private View rightView;
    /**
     * Read from the left child's layout params in onFinishInflate and used as that child's exact
     * measured width.
     */
    private int leftWidth;
    /**
     * Last animation target; toggle flips it.
     */
    private boolean isOpen = false;
    /**
     * Last touch position. It is updated on every move, so each move scrolls by the distance since
     * the previous event.
     */
    private float downY;
    private float downX;

    public Sliding(Context context) {
        this(context, null);
    }

    public Sliding(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    /**
     * Animates from the current scroll to 0 (closed) or to minus the panel width (open), at 10 ms
     * per pixel capped at 600 ms. Closing from -40 gives dx = 40 and 400 ms. Opening a 250-pixel
     * panel from 0 gives dx = -250, or 2500 ms capped to 600.
     */
    private void slideTo(boolean open) {
        isOpen = open;
        int leftWidth = leftView.getMeasuredWidth();
        int scrollx = getScrollX();
        int duration = 600;
        int dx = 0;
        if (!isOpen) {
            dx = 0 - scrollx;
            duration = Math.abs(dx) * 10;
            duration = duration < 600 ? duration : 600;
            scroller.startScroll(scrollx, 0, dx, 0, duration);
        } else {
            dx = -leftWidth - scrollx;
            duration = Math.abs(dx) * 10;
            duration = duration < 600 ? duration : 600;
            scroller.startScroll(scrollx, 0, dx, 0, duration);
        }
        // invalidate starts the redraw loop in which computeScroll actually moves the view.
        invalidate();

    }

    public void toggle() {
        slideTo(!isOpen);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. Each call applies the Scroller's current x and invalidates again
        // until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Uses child 0 as the sliding panel and child 1 as the main content, so the layout must
        // supply both.
        leftView = getChildAt(0);
        rightView = getChildAt(1);
        leftWidth = leftView.getLayoutParams().width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);
                if (dx > dy) {
                    return true;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The panel sits entirely left of x = 0 and stays off screen until the container scrolls
        // negative. The content fills from 0.
        int leftStartX = -leftView.getMeasuredWidth();
        int leftHeight = leftView.getMeasuredHeight();
        leftView.layout(leftStartX, 0, 0, leftHeight);
        int rightWidth = rightView.getMeasuredWidth();
        int rightHeight = rightView.getMeasuredHeight();
        rightView.layout(0, 0, rightWidth, rightHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The panel is measured at exactly leftWidth whatever the parent spec says. The content
        // gets the container's full spec, and the container reports the spec sizes as its own.
        int leftSpec = MeasureSpec.makeMeasureSpec(leftWidth, MeasureSpec.EXACTLY);
        leftView.measure(leftSpec, heightMeasureSpec);
        rightView.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                float moveY = event.getY();
                // A finger moving right gives a negative delta and a more negative scroll, which
                // reveals the panel. Adding 0.5 before the int cast rounds the delta: downX 100
                // and moveX 90.2 give (int) 10.3 = 10.
                int deltaX = (int) (downX - moveX + 0.5f);
                int scrollX = getScrollX() + deltaX;
                // Clamps the scroll to the range from minus the panel width to 0. A step past
                // either end snaps to that end instead of scrolling by the delta.
                if ((scrollX < 0) && (scrollX < -leftView.getMeasuredWidth())) {
                    scrollTo(-leftView.getMeasuredWidth(), 0);
                } else if (scrollX > 0) {
                    scrollTo(0, 0);
                } else {
                    scrollBy(deltaX, 0);
                }
                downX = moveX;
                downY = moveY;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Settles open if at least half the panel is shown. With a 200-pixel panel,
                // scrollX -100 opens and -99 closes.
                boolean isOpen = false;
                int leftW = leftView.getMeasuredWidth();
                int scrollX = getScrollX();
                if (scrollX <= -leftW / 2f) {
                    isOpen = true;
                }
                slideTo(isOpen);
                break;
            }
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
