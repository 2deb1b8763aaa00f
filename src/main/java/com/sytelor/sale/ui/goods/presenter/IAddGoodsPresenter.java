/*
 * Operations for adding or editing goods: barcode generation, image upload, loading an existing
 * detail, saving.
 */
package com.sytelor.sale.ui.goods.presenter;

import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;

import java.io.File;

public interface IAddGoodsPresenter {

    void autoBarCode();

    void uploadImage(File file);

    void addGoods(GoodsDetailBean detailBean);

    void getGoodsDetail(String id);

    void editGoods(GoodsDetailBean detailBean);
}
