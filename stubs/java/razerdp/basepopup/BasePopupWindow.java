// Stand-in for razerdp BasePopup 2.x BasePopupWindow (not served by any registry here): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup over a full-window android.widget.PopupWindow: a mask (the background colour) under the
 * content view from {@link #onCreateContentView()}. Without an anchor the content is placed in
 * the window by the popup gravity (default centre); with an anchor, Gravity.BOTTOM puts it
 * right below the anchor, Gravity.TOP right above it, otherwise over its centre. With
 * setAlignBackground(true) and an anchor the mask only covers the part of the window below
 * (BOTTOM) or above (TOP) the anchor. A touch outside the content dismisses the popup when
 * outside-dismiss is on (default), otherwise it is passed to the activity when outside-touchable
 * is on. Back dismisses it when back-press is enabled (default). The content view is created in
 * the constructor, so subclasses can use getContentView() right after super(context).
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupRoot mRoot;
    private final View mMask;
    private final PopupWindow mPopupWindow;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int mPopupGravity = Gravity.CENTER;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable = false;
    private boolean mBackPressEnable = true;
    private boolean mAlignBackground = false;
    private View mAnchor;
    private boolean mDismissing;

    private final Runnable mDismissNow = new Runnable() {
        @Override
        public void run() {
            mDismissing = false;
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    };

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new PopupRoot(context);
        mMask = new View(context);
        mMask.setBackgroundColor(Color.parseColor("#8f000000"));
        mRoot.addView(mMask);
        mContentView = onCreateContentView();
        if (mContentView != null) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mRoot.addView(mContentView, new FrameLayout.LayoutParams(params.width, params.height));
        }
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mHandler.removeCallbacks(mDismissNow);
                mDismissing = false;
            }
        });
    }

    public abstract View onCreateContentView();

    /** Inflates a layout for {@link #onCreateContentView()}, keeping its root layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** The view the show and dismiss animations run on; the content view by default. */
    protected View onCreateAnimateView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.<T>findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        mRoot.requestLayout();
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mMask.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
        mRoot.requestLayout();
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setOutSideTouchable(boolean outSideTouchable) {
        mOutSideTouchable = outSideTouchable;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        mPopupWindow.setFocusable(backPressEnable);
        return this;
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchor) {
        show(anchor);
    }

    private void show(final View anchor) {
        if (isShowing()) {
            return;
        }
        if (mDismissing) {
            mHandler.removeCallbacks(mDismissNow);
            mDismissNow.run();
        }
        final View parent = anchor != null ? anchor : decorView();
        if (parent == null) {
            return;
        }
        if (parent.getWindowToken() == null) {
            // Not attached yet (e.g. called from onCreate): show once the window is there.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    if (parent.getWindowToken() != null) {
                        show(anchor);
                    }
                }
            });
            return;
        }
        mAnchor = anchor;
        mPopupWindow.setFocusable(mBackPressEnable);
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        mRoot.requestLayout();
        View animateView = onCreateAnimateView();
        Animation animation = onCreateShowAnimation();
        if (animateView != null) {
            if (animation != null) {
                animateView.startAnimation(animation);
            } else {
                animateView.clearAnimation();
            }
        }
    }

    /** Starts the dismiss animation, if any, and removes the popup when it has run. */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        View animateView = onCreateAnimateView();
        Animation animation = onCreateDismissAnimation();
        if (animateView != null && animation != null) {
            mDismissing = true;
            animation.setFillAfter(true);
            animateView.startAnimation(animation);
            mHandler.postDelayed(mDismissNow, animation.getDuration());
        } else {
            mPopupWindow.dismiss();
        }
    }

    /** False as soon as dismiss() is called, even while the dismiss animation still runs. */
    public boolean isShowing() {
        return mPopupWindow.isShowing() && !mDismissing;
    }

    private View decorView() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Full-window root that lays out the mask and the content and handles outside touches. */
    private class PopupRoot extends FrameLayout {
        private final Rect mContentRect = new Rect();
        private final int[] mLocation = new int[2];

        PopupRoot(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            Rect anchor = anchorRect();
            int vertical = mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK;

            int maskTop = 0;
            int maskBottom = height;
            if (anchor != null && mAlignBackground) {
                if (vertical == Gravity.TOP) {
                    maskBottom = Math.max(0, anchor.top);
                } else if (vertical == Gravity.BOTTOM) {
                    maskTop = Math.min(height, anchor.bottom);
                }
            }
            mMask.layout(0, maskTop, width, maskBottom);

            if (mContentView == null || mContentView.getParent() != this) {
                return;
            }
            int cw = mContentView.getMeasuredWidth();
            int ch = mContentView.getMeasuredHeight();
            int x;
            int y;
            if (anchor != null) {
                x = clamp(anchor.centerX() - cw / 2, width - cw);
                if (vertical == Gravity.BOTTOM) {
                    y = anchor.bottom;
                } else if (vertical == Gravity.TOP) {
                    y = anchor.top - ch;
                } else {
                    y = anchor.centerY() - ch / 2;
                }
                y = clamp(y, height - ch);
            } else {
                int horizontal = Gravity.getAbsoluteGravity(mPopupGravity, getLayoutDirection())
                        & Gravity.HORIZONTAL_GRAVITY_MASK;
                x = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.RIGHT ? width - cw : (width - cw) / 2;
                y = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? height - ch : (height - ch) / 2;
            }
            mContentView.layout(x, y, x + cw, y + ch);
            mContentRect.set(x, y, x + cw, y + ch);
        }

        private int clamp(int value, int max) {
            return Math.max(0, Math.min(value, Math.max(0, max)));
        }

        /** The anchor's bounds in this root's coordinates, or null without an anchor. */
        private Rect anchorRect() {
            if (mAnchor == null || !mAnchor.isAttachedToWindow()) {
                return null;
            }
            getLocationOnScreen(mLocation);
            int rootX = mLocation[0];
            int rootY = mLocation[1];
            mAnchor.getLocationOnScreen(mLocation);
            int ax = mLocation[0] - rootX;
            int ay = mLocation[1] - rootY;
            return new Rect(ax, ay, ax + mAnchor.getWidth(), ay + mAnchor.getHeight());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only touches that no content view took arrive here, i.e. touches outside the content.
            if (mContentRect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
            if (mOutSideDismiss) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            if (mOutSideTouchable) {
                View decor = decorView();
                if (decor != null) {
                    getLocationOnScreen(mLocation);
                    int rootX = mLocation[0];
                    int rootY = mLocation[1];
                    decor.getLocationOnScreen(mLocation);
                    MotionEvent copy = MotionEvent.obtain(event);
                    copy.offsetLocation(rootX - mLocation[0], rootY - mLocation[1]);
                    decor.dispatchTouchEvent(copy);
                    copy.recycle();
                }
            }
            return true;
        }
    }
}
