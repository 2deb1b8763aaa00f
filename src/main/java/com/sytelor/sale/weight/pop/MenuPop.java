/*
 * Shows a bottom popup with a RecyclerView of MenuBean rows and forwards row taps, by position,
 * and the cancel button to an OnItemClickListener. The constructor binds the views before init
 * attaches the adapter, since init needs menuRView. Neither the row handler nor the cancel handler
 * calls dismiss, so what happens to the popup after a choice is left to the listener.
 */
package com.sytelor.sale.weight.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytelor.sale.R;
import com.sytelor.sale.adapter.MenuAdapter;
import com.sytelor.sale.beans.MenuBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MenuPop extends BasePopupWindow {

    @BindView(R.id.list_menu)
    RecyclerView menuRView;

    private Context mContext;
    private OnItemClickListener mListener;
    private List<MenuBean> mList = new ArrayList<>();
    private MenuAdapter mAdapter;

    public MenuPop(Context context, List<MenuBean> list, OnItemClickListener listener) {
        super(context);
        ButterKnife.bind(this, getContentView());
        mContext = context;
        mListener = listener;
        mList = list;
        setOutSideTouchable(true);
        setBackPressEnable(true);
        setPopupGravity(Gravity.BOTTOM);
        init();
    }

    private void init() {
        mAdapter = new MenuAdapter(R.layout.item_of_pop_menu, mList);
        menuRView.setLayoutManager(new LinearLayoutManager(mContext));
        menuRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is passed on, so the listener must index into the same list it
                // gave the constructor to find the MenuBean.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_menu);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_in);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_out);
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        // The switch has one case because only tv_cancel is bound to this method.
        switch (view.getId()) {
            case R.id.tv_cancel:
                mListener.onCancel();
                break;
        }
    }

    /**
     * Callbacks run on every tap, and mListener is used without a null check, so the constructor
     * must be given a listener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onCancel();
    }
}
