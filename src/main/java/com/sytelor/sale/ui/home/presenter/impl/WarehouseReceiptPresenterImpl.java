/*
 * Drives the warehouse receipt screen with the same three model calls as the stock-out order
 * presenter: load an order by store and bar code, append goods for a further bar code, then
 * commit. Unlike that presenter, it takes direction from the caller on every call, including the
 * commit, so the caller chooses it for each request. Results go to IWarehouseReceiptView, and each
 * failure reaches loadError with true as its second argument.
 */
package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.presenter.IWarehouseReceiptPresenter;
import com.sytelor.sale.ui.home.view.IWarehouseReceiptView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import java.util.List;

public class WarehouseReceiptPresenterImpl extends BasePresenter<IWarehouseReceiptView>
        implements IWarehouseReceiptPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getStockOrder(String storeId, String barCode, int direction) {
        // This is the same request as in the stock-out presenter, and the order bean is forwarded
        // without a null check.
        disposable.add(mModel.getStockOrder(storeId, barCode, direction, new DataCallback<StockOrderBean>() {
            @Override
            public void onSuccess(StockOrderBean bean, String msg) {
                mView.getStockOrderSuccess(bean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void addMoreGoods(String barCode, int direction) {
        // Goods for the scanned bar code are appended by the view rather than replacing the list
        // already shown.
        disposable.add(mModel.barCodeStockAddGoods(barCode, direction, new DataCallback<List<StockGoodsBean>>() {
            @Override
            public void onSuccess(List<StockGoodsBean> goodsList, String msg) {
                mView.addGoodsAtEnd(goodsList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void commit(String createBy, String warehouseId, String goodsJson, String stockOrder, int direction) {
        // Pay type is fixed at 1 here and no freight price or remark is sent. The caller's
        // direction fills the last slot before the callback.
        disposable.add(mModel.commitInOutStock(createBy, null, warehouseId, 1, null, goodsJson, stockOrder, direction, new DataCallback<StockFlowBean>() {
            @Override
            public void onSuccess(StockFlowBean bean, String msg) {
                // The returned StockFlowBean is dropped, so the view only learns that the commit
                // succeeded.
                mView.commitSuccess();
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
