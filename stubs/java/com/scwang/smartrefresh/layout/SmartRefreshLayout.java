// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Vertical container around the content given in XML, with a status line above it (refresh) and
 * one below it (load more). A refresh or load-more is started by autoRefresh()/autoLoadMore() or
 * by pulling the content down at its top / up at its end; the listener is called on the main
 * thread in a posted task, so a listener set right after autoRefresh() still gets the call. The
 * state stays busy until finishRefresh()/finishLoadMore...() is called. Load-more is available
 * only once an OnLoadMoreListener is set, and not after finishLoadMoreWithNoMoreData() until the
 * next refresh starts. Reads no XML attributes.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mHeader;
    private TextView mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private int mTouchSlop;
    private int mTriggerDistance;
    private float mDownY;
    private int mDragMode = DRAG_NONE;

    private final Runnable mRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (!mRefreshing) {
                return;
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(SmartRefreshLayout.this);
            } else {
                finishRefresh();
            }
        }
    };

    private final Runnable mLoadMoreTask = new Runnable() {
        @Override
        public void run() {
            if (!mLoading) {
                return;
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            } else {
                finishLoadMore();
            }
        }
    };

    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            if (!mLoading) {
                mFooter.setVisibility(GONE);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = dp(64);
        mHeader = createStatusLine(context);
        mFooter = createStatusLine(context);
    }

    private TextView createStatusLine(Context context) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        line.setTextColor(Color.GRAY);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        line.setPadding(0, dp(12), 0, dp(12));
        line.setVisibility(GONE);
        return line;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children share the space between the two status lines.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Starts a refresh unless one or a load-more is running; returns whether it started. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        showLine(mHeader, "正在刷新...");
        mHandler.post(mRefreshTask);
        return true;
    }

    /** Starts a load-more when one is possible; returns whether it started. */
    @Override
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData || mLoadMoreListener == null) {
            return false;
        }
        mLoading = true;
        mHandler.removeCallbacks(mHideFooter);
        showLine(mFooter, "正在加载...");
        mHandler.post(mLoadMoreTask);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        mHandler.removeCallbacks(mRefreshTask);
        mHeader.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        mHandler.removeCallbacks(mLoadMoreTask);
        mFooter.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    private void showLine(TextView line, String text) {
        line.setText(text);
        line.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragMode = DRAG_NONE;
                break;
        }
        return mDragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_NONE) {
                    detectDrag(dy);
                }
                if (mDragMode == DRAG_REFRESH) {
                    showLine(mHeader, dy >= mTriggerDistance ? "释放立即刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragMode == DRAG_REFRESH) {
                    if (dy < mTriggerDistance || !autoRefresh()) {
                        if (!mRefreshing) {
                            mHeader.setVisibility(GONE);
                        }
                    }
                } else if (mDragMode == DRAG_LOAD_MORE && -dy >= mTriggerDistance / 2f) {
                    if (mNoMoreData) {
                        showLine(mFooter, "没有更多数据了");
                        mHandler.removeCallbacks(mHideFooter);
                        mHandler.postDelayed(mHideFooter, 1200);
                    } else {
                        autoLoadMore();
                    }
                }
                mDragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode == DRAG_REFRESH && !mRefreshing) {
                    mHeader.setVisibility(GONE);
                }
                mDragMode = DRAG_NONE;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void detectDrag(float dy) {
        if (mDragMode != DRAG_NONE || mRefreshing || mLoading) {
            return;
        }
        View target = findScrollTarget();
        if (dy > mTouchSlop && (target == null || !target.canScrollVertically(-1))) {
            mDragMode = DRAG_REFRESH;
        } else if (dy < -mTouchSlop && mLoadMoreListener != null
                && (target == null || !target.canScrollVertically(1))) {
            mDragMode = DRAG_LOAD_MORE;
        }
    }

    /** The first shown scrolling view inside the content, or null when there is none. */
    private View findScrollTarget() {
        ArrayDeque<View> queue = new ArrayDeque<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                queue.add(child);
            }
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mHideFooter);
        super.onDetachedFromWindow();
    }
}
