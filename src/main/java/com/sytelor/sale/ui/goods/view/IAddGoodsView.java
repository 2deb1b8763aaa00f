/*
 * Contract for the add/edit goods screen: loaded detail, generated barcode, uploaded image URL and
 * finished save.
 */
package com.sytelor.sale.ui.goods.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;

public interface IAddGoodsView extends BaseView {

    void getDetailSuccess(GoodsDetailBean detailBean);

    void getAutoBarCodeSuccess(String barCode);

    void uploadSuccess(String url);

    void saveSuccess();

}
