// Stand-in for com.hjq.bar TitleBar (not served by any registry here): only the members this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Bar with a left, a centred title and a right TextView made in code (children 0, 1 and 2).
 * The left part shows "返回" unless the layout says otherwise. Optional XML attributes, read only
 * if the app's resources declare an attr of that name (appcompat already declares "title"):
 * app:title, app:leftTitle, app:rightTitle (text), app:leftIcon, app:rightIcon (drawable).
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        int padding = dp(16);

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(Color.DKGRAY);
        mLeftView.setCompoundDrawablePadding(dp(4));
        mLeftView.setText("返回");

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setMaxLines(1);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setMaxWidth(dp(200));

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightView.setTextColor(Color.DKGRAY);
        mRightView.setCompoundDrawablePadding(dp(4));

        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            readAttributes(context, attrs);
        }

        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftClick(v);
                }
            }
        });
        mTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTitleClick(v);
                }
            }
        });
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v);
                }
            }
        });
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        CharSequence title = readText(context, attrs, "title");
        if (title != null) {
            mTitleView.setText(title);
        }
        CharSequence leftTitle = readText(context, attrs, "leftTitle");
        Drawable leftIcon = readDrawable(context, attrs, "leftIcon");
        if (leftTitle != null || leftIcon != null) {
            mLeftView.setText(leftTitle);
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        }
        CharSequence rightTitle = readText(context, attrs, "rightTitle");
        if (rightTitle != null) {
            mRightView.setText(rightTitle);
        }
        Drawable rightIcon = readDrawable(context, attrs, "rightIcon");
        if (rightIcon != null) {
            mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        }
    }

    private TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0) {
            return null;
        }
        return context.obtainStyledAttributes(attrs, new int[]{attr});
    }

    private CharSequence readText(Context context, AttributeSet attrs, String name) {
        TypedArray array = obtain(context, attrs, name);
        if (array == null) {
            return null;
        }
        CharSequence text = array.hasValue(0) ? array.getText(0) : null;
        if (text == null && array.hasValue(0)) {
            text = "";
        }
        array.recycle();
        return text;
    }

    private Drawable readDrawable(Context context, AttributeSet attrs, String name) {
        TypedArray array = obtain(context, attrs, name);
        if (array == null) {
            return null;
        }
        Drawable drawable = array.hasValue(0) ? array.getDrawable(0) : null;
        array.recycle();
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }
}
