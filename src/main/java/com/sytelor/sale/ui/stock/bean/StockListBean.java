package com.sytelor.sale.ui.stock.bean;

import java.util.List;

/**
 * One page of stock rows, inside StockSearchBean. Callers read only datas.
 */
public class StockListBean {
    private List<StockBean> datas = null;

    public List<StockBean> getDatas() {
        return datas;
    }
}
