/*
 * Screen contract for a paged stock flow list: replace on page one, append later, or show empty.
 */
package com.sytelor.sale.ui.stock.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import java.util.List;

public interface IStockFlowView extends BaseView {
    void addListAtEnd(List<StockFlowBean> list, boolean noMore);

    void replaceList(List<StockFlowBean> list);

    void showEmpty();
}
