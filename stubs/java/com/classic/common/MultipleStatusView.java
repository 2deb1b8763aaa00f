// Stand-in for com.classic.common MultipleStatusView (not served by any registry here): only the members this app calls.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame that shows either its XML children (the content) or one status message made in code
 * (empty or error). The content is shown until a show... method says otherwise.
 */
public class MultipleStatusView extends FrameLayout {

    private final List<View> mContentViews = new ArrayList<>();
    private TextView mEmptyView;
    private TextView mErrorView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
    }

    public final void showContent() {
        setStatusView(null);
    }

    public final void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = createStatusView("暂无数据");
        }
        setStatusView(mEmptyView);
    }

    public final void showError() {
        if (mErrorView == null) {
            mErrorView = createStatusView("加载失败，请稍后重试");
        }
        setStatusView(mErrorView);
    }

    private TextView createStatusView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows the given status view, or the content when it is null, and hides the rest. */
    private void setStatusView(View shown) {
        for (View content : mContentViews) {
            content.setVisibility(shown == null ? VISIBLE : GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(mEmptyView == shown ? VISIBLE : GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(mErrorView == shown ? VISIBLE : GONE);
        }
    }
}
