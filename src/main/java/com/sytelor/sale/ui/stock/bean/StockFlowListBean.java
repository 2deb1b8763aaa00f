package com.sytelor.sale.ui.stock.bean;

import java.util.List;

/**
 * One page of stock flow records (stock flow and finance lists). Callers read only datas.
 */
public class StockFlowListBean {
    private List<StockFlowBean> datas = null;

    public List<StockFlowBean> getDatas() {
        return datas;
    }
}
