/*
 * Contract for a stock list screen, so refreshed or paged data can replace or extend the list it
 * shows.
 */
package com.sytelor.sale.ui.main.view;

import com.sytelor.sale.ui.main.bean.InventoryBean;

import java.util.List;

public interface IInventoryView {

    /**
     * 替换数据集合
     */
    void replaceList(List<InventoryBean> list, boolean noMoreData);

    /**
     * 数据集合后面增加数据
     */
    void addListAtEnd(List<InventoryBean> list, boolean noMoreData);
}
