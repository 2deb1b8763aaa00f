/*
 * Shows a bottom popup listing ChooseBean items in a RecyclerView where at most one item is marked
 * checked, and reports the pick through OnClickListener. The constructor binds the views, records
 * which bean arrived checked, then wires the adapter. Tapping a row moves the check mark onto it
 * and remembers that bean, and the confirm button hands the remembered bean to the listener. The
 * list passed in is held by reference, so check changes are made on the caller's own beans.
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
import com.sytelor.sale.adapter.StockPopAdapter;
import com.sytelor.sale.beans.ChooseBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChoosePop extends BasePopupWindow {

    @BindView(R.id.list_stock)
    RecyclerView stockRView;

    private Context mContext;
    private OnClickListener mListener;
    private List<ChooseBean> mList = new ArrayList<>();
    private StockPopAdapter mAdapter;
    /**
     * Bean most recently checked; it stays null when no bean arrived checked and no row has been
     * tapped, and that null is what onConfirm then receives.
     */
    private ChooseBean chooseBean;
    public ChoosePop(Context context, List<ChooseBean> list, OnClickListener listener) {
        super(context);
        // Binding has to come before init, which uses stockRView.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        mListener = listener;
        mList = list;
        setPopupGravity(Gravity.BOTTOM);
        // If several beans arrive checked, the last one in list order becomes chooseBean.
        for (ChooseBean b : mList) {
            if (b.isChecked()){
                chooseBean = b;
            }
        }
        init();
    }

    private void init() {
        mAdapter = new StockPopAdapter(R.layout.item_of_stock_pop, mList);
        stockRView.setLayoutManager(new LinearLayoutManager(mContext));
        stockRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every bean first keeps a single checked item; for example, tapping
                // position 2 after position 0 unchecks 0 and checks 2, and notifyDataSetChanged
                // redraws all rows so both changes show.
                for (ChooseBean b : mList) {
                    b.setChecked(false);
                }
                mList.get(position).setChecked(true);
                chooseBean = mList.get(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_choose_stock);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_in);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_out);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                mListener.onCancel();
                break;
            case R.id.tv_confirm:
                mListener.onConfirm(chooseBean);
                dismiss();
                break;
        }
    }


    public interface OnClickListener {
        void onCancel();
        void onConfirm(ChooseBean bean);
    }
}
