/*
 * Callbacks for the goods detail screen: detail loaded and goods deleted.
 */
package com.sytelor.sale.ui.goods.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;

public interface IGoodsDetailView extends BaseView {

    void getDetailSuccess(GoodsDetailBean detailBean);

    void deleteSuccess();

}
