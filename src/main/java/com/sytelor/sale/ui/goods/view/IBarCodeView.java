/*
 * Callback the barcode screen gets when a goods detail has loaded.
 */
package com.sytelor.sale.ui.goods.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;

public interface IBarCodeView extends BaseView {

    void getDetailSuccess(GoodsDetailBean detailBean);

}
