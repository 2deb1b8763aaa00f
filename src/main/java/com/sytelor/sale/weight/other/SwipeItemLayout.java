/*
 * Drives the swipe with the row's own horizontal scroll offset. scrollX runs from 0 (closed) to
 * the menu's measured width (fully open). dragBy sets it directly while a finger moves, and the
 * OverScroller animates it through computeScroll the rest of the time. onInterceptTouchEvent
 * decides whether the row takes a gesture from its children, and onTouchEvent then drags, settles
 * or passes the press to the default View handling. The fields downX, downY, lastX, dragging and
 * closeOnUp carry state between these calls, and endTouch resets them. A row with fewer than two
 * children acts as a plain ViewGroup.
 */
package com.sytelor.sale.weight.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that swipes left to reveal a menu. The first child is the content and fills the row;
 * the second child is the menu, laid out to the right of the content at the row's height. While
 * the menu shows, a tap on the content closes it instead of clicking, and a tap on a menu button
 * clicks it and then closes the menu. Add {@link OnSwipeItemTouchListener} to the RecyclerView so
 * that touching another row closes an open one.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Length of each open or close animation, in milliseconds.
     */
    private static final int SETTLE_DURATION = 250;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** A touch that started on the content of an open row: it only closes the row. */
    private boolean closeOnUp;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the system minimum, so only a deliberate flick decides the direction in
        // settle; slower releases fall back to the half-way rule.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        scroller = new OverScroller(context);
    }

    private View getMenuView() {
        // Only the second child is the menu; a third or later child is never measured or laid out.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            return;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        View content = getChildAt(0);
        // This first pass uses the parent's specs only to learn the content's natural size, which
        // sets the row size when those specs are not exact.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // resolveSize honours an EXACTLY spec as given. Under AT_MOST 1080, a content 600 pixels
        // wide plus 20 pixels of padding gives a row 620 pixels wide.
        int width = resolveSize(content.getMeasuredWidth() + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + verticalPadding, heightMeasureSpec);
        int contentWidth = Math.max(0, width - horizontalPadding);
        int contentHeight = Math.max(0, height - verticalPadding);
        // The content always spans the whole row.
        content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));

        View menu = getMenuView();
        if (menu != null) {
            // For wrap_content or match_parent the menu is capped at the content width; a fixed
            // layout width is used as given.
            int menuWidthSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST), 0,
                    menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getChildAt(0);
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        View menu = getMenuView();
        if (menu != null) {
            // The menu sits just right of the content, outside the visible area until scrollX
            // moves the view's window onto it.
            int menuLeft = left + content.getMeasuredWidth();
            menu.layout(menuLeft, top, menuLeft + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
        // A re-measure may shrink the menu under an open row.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    public boolean isOpen() {
        // Any nonzero offset counts as open, including a row part-way through a drag or an
        // animation.
        return getScrollX() != 0;
    }

    /**
     * Slides the menu out of sight.
     */
    public void close() {
        smoothScrollTo(0);
    }

    private void open() {
        smoothScrollTo(getMenuWidth());
    }

    private void smoothScrollTo(int x) {
        // Aborting leaves scrollX where the animation reached, so the new animation starts from
        // the current position.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int dx = x - getScrollX();
        if (dx == 0) {
            return;
        }
        scroller.startScroll(getScrollX(), 0, dx, 0, SETTLE_DURATION);
        // Requests the next frame, on which computeScroll advances the animation.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame moves the row to the scroller's current x and asks for another frame until
        // the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    private void dragBy(float dx) {
        // A positive dx, from the finger moving left, opens the row; the result is clamped to [0,
        // menu width]. With a 300-pixel menu, scrollX 280 and dx 40 give 300.
        int x = Math.round(getScrollX() + dx);
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    /**
     * Starts a drag once the finger has moved past the slop, more sideways than up or down.
     */
    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // With a slop of 24, a move of 30 sideways and 10 down starts a drag, while 30 sideways
        // and 40 down does not and leaves the vertical scroll to the list.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            closeOnUp = false;
            // Resetting lastX here keeps the slop distance from being applied as a jump on the
            // first drag step.
            lastX = ev.getX();
            if (getParent() != null) {
                // Stops the parent list from taking the gesture as a scroll while the row is
                // dragging.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no menu there is nothing to swipe, so the children get every event.
        if (getMenuView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                closeOnUp = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // getWidth() - getScrollX() is where the menu starts on screen. With a width of
                // 1080 and the row open by 300, a down at x 500 lands on the content and is
                // claimed here, while one at 900 goes on to a menu button.
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    closeOnUp = true;
                    // Claiming the stream at ACTION_DOWN means the content's children never see
                    // this press.
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once this returns true, every later event of the gesture comes to onTouchEvent,
                // and the child under the finger receives ACTION_CANCEL from the framework.
                return dragging || startDragIfNeeded(ev);
            case MotionEvent.ACTION_UP:
                if (!dragging && isOpen()) {
                    // A menu button was tapped: let its click run, then fold the menu away.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            close();
                        }
                    });
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getMenuView() == null) {
            // Without a menu, the row keeps the default View touch handling.
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            // The tracker is obtained on the first event of a gesture and recycled in endTouch.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!closeOnUp) {
                    super.onTouchEvent(ev);
                }
                // Returning true for the down keeps the rest of the gesture coming to this row.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDragIfNeeded(ev)) {
                    // The press is no longer a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Updating lastX after each step makes each move add only its own distance.
                    dragBy(lastX - ev.getX());
                    lastX = ev.getX();
                } else if (!closeOnUp) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The unit is pixels per second; a leftward flick gives a negative x velocity,
                    // which settle treats as opening.
                    velocityTracker.computeCurrentVelocity(1000);
                    settle(velocityTracker.getXVelocity());
                } else if (closeOnUp) {
                    close();
                } else {
                    super.onTouchEvent(ev);
                }
                // Resets the drag flags and releases the tracker so the next gesture starts clean.
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag has no meaningful release speed, so it settles by position
                    // alone.
                    settle(0);
                } else {
                    super.onTouchEvent(ev);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    /**
     * A fast fling decides by its direction, otherwise the menu opens when more than half shows.
     */
    private void settle(float velocityX) {
        // With a 300-pixel menu, a slow release at scrollX 160 opens the menu and one at 150
        // closes it, since 150 is not more than 300 / 2.
        if (velocityX < -minFlingVelocity) {
            open();
        } else if (velocityX > minFlingVelocity) {
            close();
        } else if (getScrollX() > getMenuWidth() / 2) {
            open();
        } else {
            close();
        }
    }

    private void endTouch() {
        dragging = false;
        closeOnUp = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    /**
     * Closes an open row of the list when a touch starts on another row (that touch does nothing
     * else).
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only the down of a gesture is checked; every later event passes through untouched.
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // The row under the finger is left alone, so a touch on the open row itself goes to
            // that row's own handling.
            SwipeItemLayout touched = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
            boolean closed = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                SwipeItemLayout item = findSwipeItem(rv.getChildAt(i));
                if (item != null && item != touched && item.isOpen()) {
                    item.close();
                    closed = true;
                }
            }
            // Intercepting sends the rest of this gesture to the empty onTouchEvent below, and the
            // children under the finger receive a cancel.
            return closed;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static SwipeItemLayout findSwipeItem(View view) {
            // Depth-first search: returns the view itself if it is a row, otherwise the first
            // SwipeItemLayout found inside it.
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout item = findSwipeItem(group.getChildAt(i));
                    if (item != null) {
                        return item;
                    }
                }
            }
            return null;
        }
    }
}
