/*
 * Requests one page of a goods item's stock flow and sends the outcome to the view as a replace,
 * an append, an empty state or an error. The callback captures the page number passed in, so each
 * response is judged by the page that was asked for, not by any later one.
 */
package com.sytelor.sale.ui.stock.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.model.impl.StockModelImpl;
import com.sytelor.sale.ui.stock.bean.StockFlowListBean;
import com.sytelor.sale.ui.stock.presenter.IStockFlowPresenter;
import com.sytelor.sale.ui.stock.view.IStockFlowView;

import java.util.ArrayList;

public class StockFlowPresenterImpl extends BasePresenter<IStockFlowView>
        implements IStockFlowPresenter {
    private StockModelImpl mModel = new StockModelImpl();

    /**
     * Loads one page of 10 flow records for goodsId. Page 1 replaces the list and later pages
     * append.
     */
    @Override
    public void loadData(String goodsId, int pageNo) {
        disposable.add(mModel.getStockFlowList(goodsId, pageNo, AppConstants.PAGE_SIZE,
                new DataCallback<StockFlowListBean>() {
                    @Override
                    public void onSuccess(StockFlowListBean data,String msg) {
                        // A null body is reported through the same loadError path as a transport
                        // error, but with a fixed message.
                        if (data == null) {
                            mView.loadError("请求数据失败", true);
                            return;
                        }
                        if (pageNo == 1) {
                            if (data.getDatas() == null || data.getDatas().isEmpty()) {
                                mView.showEmpty();
                                return;
                            }
                            mView.replaceList(data.getDatas());
                        } else {
                            // A later page with no list still ends paging, as an empty append
                            // flagged noMore.
                            if (data.getDatas() == null) {
                                mView.addListAtEnd(new ArrayList<>(), true);
                            } else {
                                // A short page is the last one. A full page leaves paging open, so
                                // the next request may return zero rows, which then sets noMore
                                // because 0 is below PAGE_SIZE.
                                mView.addListAtEnd(data.getDatas(), data.getDatas().size() < AppConstants.PAGE_SIZE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mView.loadError(msg, true);
                    }
                }));
    }
}
