/*
 * A two-pane horizontal container: the first child fills the view and the second sits to its
 * right, so page 0 is scrollX 0 and page 1 is scrollX equal to the second child's width. Touches
 * go first to onInterceptTouchEvent, which starts a drag once horizontal movement passes the touch
 * slop; onTouchEvent then scrolls the content and, on release, picks a page for scrollToPage.
 * scrollToPage starts a Scroller animation, and computeScroll applies each frame and commits
 * pendingPage to currentPage when it ends. While a listener is set, the view's tag must be
 * non-null, since its string form is passed on every page change and lock check.
 */
package com.altator.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SwipeView extends ViewGroup {

    private VelocityTracker velocityTracker;
    private float lastX,lastY;
    /**
     * -1 means no page change is in flight; any other value is the target of the running
     * animation.
     */
    private int pendingPage = -1;
    private boolean dragging;
    /**
     * 0 means idle, 1 means a horizontal drag owns the gesture; it is public, so outside code can
     * read or change it.
     */
    public int dragState = 0;
    private Scroller scroller = new Scroller(getContext());
    private int currentPage = 0;
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private SwipeListener listener;

    public SwipeView(Context context) {
        this(context, null, 0);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void enableChildrenDrawingCache() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View layout = getChildAt(i);
            layout.setDrawingCacheEnabled(true);
        }
    }

    /**
     * Clamps the page to the child range, so with two children any value becomes 0 or 1.
     */
    protected void scrollToPage(int page) {
        enableChildrenDrawingCache();
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        final boolean changingPages = page != currentPage;
        pendingPage = page;
        final View focusedChild = getFocusedChild();
        // Focus is dropped only from the pane being left, so a focused child cannot hold the old
        // page in view.
        if (focusedChild != null && changingPages && focusedChild == getChildAt(currentPage)) {
            focusedChild.clearFocus();
        }
        // The listener hears the target page when the animation starts, not when it ends.
        if(listener != null){
            listener.onPageChanged(pendingPage, getTag().toString());
        }
        View targetChild = getChildAt(1);
        // Page offsets are whole multiples of the second child's width, so page 1 lines up its
        // left edge with the view's.
        final int newX = pendingPage * targetChild.getWidth();
        final int delta = newX - getScrollX();
        // Two milliseconds per pixel: from scrollX 0 to page 1 with a 300-pixel pane gives delta
        // 300 and a 600 ms animation.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        invalidate();
    }


    /**
     * The first child takes the parent's spec as given; the second is measured at the width from
     * its own layout params, which sets how far page 1 scrolls.
     */
    public void measurePanes(int widthMeasureSpec, int heightMeasureSpec) {
        View leftView = getChildAt(0);
        View rightView = getChildAt(1);

        leftView.measure(widthMeasureSpec,heightMeasureSpec);
        rightView.measure(getChildMeasureSpec(widthMeasureSpec, 0, rightView.getLayoutParams().width),heightMeasureSpec);
    }

    public void setListener(SwipeListener swipeListener) {
        this.listener = swipeListener;
    }

    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        } else if (pendingPage != -1) {
            // Clamped again because the child count could change during the animation.
            currentPage = Math.max(0, Math.min(pendingPage, getChildCount() - 1));
            pendingPage = -1;
            disableChildrenDrawingCache();
        }
    }

    protected void dispatchDraw(Canvas canvas) {
        int scrollX = getScrollX();
        super.dispatchDraw(canvas);
        canvas.translate(scrollX, 0);
    }

    void disableChildrenDrawingCache() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View layout = getChildAt(i);
            layout.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Lets arrow-key focus moves past a pane's edge turn the page; moves with no page in that
     * direction go to the default handling.
     */
    public boolean dispatchUnhandledMove(View focused, int direction) {
        if (direction == View.FOCUS_LEFT) {
            if (getCurrentPage() > 0) {
                scrollToPage(getCurrentPage() - 1);
                return true;
            }
        } else if (direction == View.FOCUS_RIGHT) {
            if (getCurrentPage() < getChildCount() - 1) {
                scrollToPage(getCurrentPage() + 1);
                return true;
            }
        }
        return super.dispatchUnhandledMove(focused, direction);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setFocusable(true);
            child.setClickable(true);
        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Exactly two children are required; any other count fails at layout time.
        if (count != 2) {
            throw new IllegalStateException("The childCount of SlidingMenu must be 2");
        }

        View leftView = getChildAt(0);
        View rightView = getChildAt(1);

        int rightViewWidth = rightView.getMeasuredWidth();

        leftView.layout(0, 0, leftView.getMeasuredWidth(), leftView.getMeasuredHeight());
        // The second pane begins at the first pane's right edge, off-screen until the view is
        // scrolled.
        rightView.layout(leftView.getRight(), 0, leftView.getMeasuredWidth() + rightView.getMeasuredWidth(), rightView.getMeasuredHeight());
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measurePanes(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With no listener set, every event is intercepted, so children never get touches.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(listener != null) {
            // A locked state is reset here and this event is taken, so the lock holds for a single
            // check.
            if (listener.isLocked(getTag().toString())) {
                listener.setLocked(false);
                return true;
            } else {
                int action = event.getAction();
                // Once a drag has started, later moves go straight to onTouchEvent without being
                // tested again.
                if ((action == MotionEvent.ACTION_MOVE) && (dragState != 0)) {
                    return true;
                }

                float currentX = event.getX();
                float currentY = event.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = currentX;
                        lastY = currentY;
                        dragging = true;
                        // A touch that lands while the scroll animation is still running is taken
                        // over at once, so onTouchEvent can stop the animation.
                        dragState = scroller.isFinished() ? 0 : 1;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int xDiff = (int) Math.abs(currentX - lastX);
                        int yDiff = (int) Math.abs(currentY - lastY);

                        // Only horizontal movement past the slop starts a drag; vertical movement
                        // alone just cancels the current pane's long press.
                        boolean xMoved = xDiff > touchSlop;
                        boolean yMoved = yDiff > touchSlop;
                        if (xMoved || yMoved) {
                            if (xMoved) {
                                dragState = 1;
                                enableChildrenDrawingCache();
                            }
                            // The dragging flag makes the long press cancel happen once per
                            // gesture.
                            if (dragging) {
                                dragging = false;
                                getChildAt(currentPage).cancelLongPress();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        disableChildrenDrawingCache();
                        dragState = 0;
                        dragging = false;
                        break;
                }

                return dragState != 0;
            }
        }
        // Reached only when no listener is set.
        return true;
    }

    /**
     * Returns true for every event, so the whole gesture stays with this view once it arrives
     * here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragState == 1) {
                    final int deltaX = (int) (lastX - x);
                    lastX = x;

                    // Positive deltaX means the finger moved left, so content scrolls toward page
                    // 1; a move that would pass the range is dropped, not clamped, so from scrollX
                    // 280 with a 300-pixel pane a 30-pixel step is ignored.
                    if (deltaX > 0) {
                        if (getScrollX() + deltaX <= getChildAt(1).getWidth()) {
                            scrollBy(deltaX, 0);
                        }
                    } else if (deltaX < 0) {
                        if (getScrollX() > 0) {
                            scrollBy(deltaX, 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragState == 1){
                    // Velocity is in pixels per second; a leftward fling faster than 1000 px/s
                    // from page 0 opens page 1.
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocityX = (int) velocityTracker.getXVelocity();

                    // A release while on page 1 always returns to page 0, whatever the speed or
                    // direction.
                    if(currentPage == 1){
                        scrollToPage(0);
                    }else if(velocityX < -1000 && currentPage == 0) {
                        scrollToPage(currentPage + 1);
                    }else {
                        snapToNearestPage();
                    }

                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                }
                dragState = 0;
                break;
        }
        return true;
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        postInvalidate();
    }

    /**
     * Values other than 0 and 1 are ignored; because currentPage is set first, scrollToPage sees
     * no page change and leaves focus alone, though the listener is still notified.
     */
    public void setCurrentPage(int pageIndex){
        if(pageIndex == 1 || pageIndex == 0){
            currentPage = pageIndex;
            scrollToPage(currentPage);
        }
    }

    protected void snapToNearestPage() {
        // Already at page 0, so no animation or listener call is needed.
        if (getScrollX() == 0) {
            return;
        }
        View targetChild = getChildAt(1);
        int n = targetChild.getWidth();

        // With n = 300, scrollX 100 gives (100 + 150) / 300 = 0 and scrollX 200 gives 1: the
        // nearer page.
        scrollToPage((getScrollX() + n / 2) / n);
    }

}
