/*
 * Shows a popup of RcyBean rows over a dimmed background; tapping a row reports the bean and its
 * position to the listener and then closes the popup. Back press and outside touches are set to
 * dismiss it. Show and dismiss animations are built in code and applied only to the view returned
 * by onCreateAnimateView, sliding it vertically over a fixed distance.
 */
package com.sytelor.sale.weight.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytelor.sale.R;
import com.sytelor.sale.adapter.RcyAdapter;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RcyPop extends BasePopupWindow {

    @BindView(R.id.list_value)
    RecyclerView valueRView;

    private Context mContext = null;
    private OnItemClickListener mListener = null;
    private List<RcyBean> mList = new ArrayList<>();
    private RcyAdapter mAdapter = null;

    public RcyPop(Context context, List<RcyBean> list, OnItemClickListener listener) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        mContext = context;
        mListener = listener;
        // Binding must precede initRecyclerView, which reads valueRView.
        ButterKnife.bind(this, getContentView());
        mList = list;
        setPopupGravity(Gravity.BOTTOM);
        setAlignBackground(true);
        // This later call sets the background colour that remains, translucent black, replacing
        // the transparent colour set above.
        setBackgroundColor(Color.parseColor("#8f000000"));
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new RcyAdapter(R.layout.item_of_rcy_pop, mList);
        valueRView.setLayoutManager(new LinearLayoutManager(mContext));
        valueRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional here; dismiss runs after the callback whether or not
                // one is set, so the popup closes on every row tap.
                if (mListener!=null)
                    mListener.onClick(mList.get(position), position);
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_rcy);
    }

    @Override
    protected View onCreateAnimateView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Moves the view from a negative Y offset of dip2px(350) to its resting place over 450 ms;
        // the overshoot interpolator lets it pass the end slightly before settling.
        TranslateAnimation showAnimation = new TranslateAnimation(
                0, 0,
                -SystemUtil.dip2px(getContext(), 350), 0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1f));
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverses the show path in 450 ms, ending at the same negative Y offset the show
        // animation starts from.
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                0, 0,
                0, -SystemUtil.dip2px(getContext(), 350));
        dismissAnimation.setDuration(450);
        dismissAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return dismissAnimation;
    }

    public interface OnItemClickListener {
        void onClick(RcyBean bean, int position);
    }
}
