/*
 * Shows one StockFlowDetailBean per row of an outbound order's goods detail, with its name,
 * quantity, price and unit display text.
 */
package com.sytelor.sale.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.stock.bean.StockFlowDetailBean;

import java.util.List;

public class OutStockGoodsDetailAdapter extends BaseQuickAdapter<StockFlowDetailBean, BaseViewHolder> {
    public OutStockGoodsDetailAdapter(int layoutResId, List<StockFlowDetailBean> data) {
        // The layoutResId argument is ignored; item_of_out_stock_goods_detail is always used.
        super(R.layout.item_of_out_stock_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlowDetailBean item) {
        // Each setText returns the holder, which lets the four fields be set in one chain.
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_num, item.getStockNum())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_unit, item.getUnitDisPlay());
    }
}
