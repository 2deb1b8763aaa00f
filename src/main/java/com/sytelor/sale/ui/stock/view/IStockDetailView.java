/*
 * Receives fetched goods detail; failures arrive through BaseView's loadError.
 */
package com.sytelor.sale.ui.stock.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;

public interface IStockDetailView extends BaseView {
    void getDataSuccess(GoodsDetailBean data);
}
