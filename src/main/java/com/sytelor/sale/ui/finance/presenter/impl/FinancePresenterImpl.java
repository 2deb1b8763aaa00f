/*
 * Presenter for the inventory finance screen. It fetches the category and warehouse filter lists
 * and, for each query, a page of stock flow records together with the matching summary figures,
 * passing every result to the attached view. Each request adds its subscription to the inherited
 * disposable container, and all callbacks report through the inherited view reference. Both filter
 * lists come back with an "all" entry first, so the real entries start at position 1.
 */
package com.sytelor.sale.ui.finance.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.constants.AttributeType;
import com.sytelor.sale.model.impl.GoodsModelImpl;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.model.impl.StockModelImpl;
import com.sytelor.sale.ui.finance.bean.FinanceBean;
import com.sytelor.sale.ui.finance.presenter.IFinancePresenter;
import com.sytelor.sale.ui.finance.view.IFinanceView;
import com.sytelor.sale.ui.home.bean.WarehouseBean;
import com.sytelor.sale.ui.home.bean.WarehouseListBean;
import com.sytelor.sale.ui.stock.bean.StockFlowListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 进销存
 */
public class FinancePresenterImpl extends BasePresenter<IFinanceView> implements IFinancePresenter {
    /**
     * This stock model serves both the flow list and the summary figures.
     */
    private StockModelImpl mModel = new StockModelImpl();
    private GoodsModelImpl goodsModel = new GoodsModelImpl();

    @Override
    public void getSortList() {
        // The category attribute list, shown as the category filter.
        disposable.add(goodsModel.getAttributeList(AttributeType.TYPE_SORT, new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> list, String msg) {
                // An all-categories entry is inserted at index 0, ahead of the categories the
                // server returns.
                list.add(0, new RcyBean("全部分类"));
                mView.getSortSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    private HomeModelImpl homeModel = new HomeModelImpl();

    @Override
    public void getStockList(String storeId) {
        // The list starts with an all-warehouses entry, so the view receives at least that one
        // item even when the response is null or empty.
        List<RcyBean> list = new ArrayList<>();
        list.add(new RcyBean("所有仓库"));
        // Only one page of up to 100 warehouses is requested, and later pages are never fetched.
        disposable.add(homeModel.getWarehouseList(storeId, 1, 100, new DataCallback<WarehouseListBean>() {
            @Override
            public void onSuccess(WarehouseListBean bean, String msg) {
                if (bean != null) {
                    if (bean.getDatas() != null && !bean.getDatas().isEmpty()) {
                        for (WarehouseBean warehouseBean : bean.getDatas()) {
                            list.add(new RcyBean(warehouseBean.getName(), warehouseBean.getId()));
                        }
                    }
                }
                mView.getStockSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void getData(String storeId, String categoryId, String warehouseId, String goodsName, int page) {
        // The model takes goodsName before warehouseId, which is the reverse of this method's
        // parameter order.
        disposable.add(mModel.getFinanceFlowList(storeId, categoryId, goodsName, warehouseId, page, AppConstants.PAGE_SIZE, new DataCallback<StockFlowListBean>() {
            @Override
            public void onSuccess(StockFlowListBean bean, String msg) {
                if (bean != null) {
                    // Page 1 either replaces the whole list or shows the empty state, while later
                    // pages append to it.
                    if (page == 1) {
                        if (bean.getDatas() != null && !bean.getDatas().isEmpty()) {
                            mView.replaceList(bean.getDatas());
                        } else {
                            mView.showEmpty();
                        }
                    } else {
                        if (bean.getDatas() != null) {
                            // A short page marks the end. With a page size of 10, a page of 7 rows
                            // ends paging, while exactly 10 rows leaves more to load, so the next
                            // request returning 0 rows ends it.
                            mView.addListAtEnd(bean.getDatas(), bean.getDatas().size() < AppConstants.PAGE_SIZE);
                        } else {
                            mView.addListAtEnd(new ArrayList<>(), true);
                        }
                    }
                } else {
                    mView.showError("请求数据失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                mView.showError(msg);
            }
        }));
        // The summary figures are fetched again on every call, later pages included, and
        // independently of the list request. A failure here goes to loadError rather than
        // showError.
        disposable.add(mModel.getFinanceData(storeId, warehouseId, new DataCallback<FinanceBean>() {
            @Override
            public void onSuccess(FinanceBean bean, String msg) {
                mView.getFinanceDataSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
