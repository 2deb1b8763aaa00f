/*
 * Supplies the stock search screen with a category filter list, a warehouse filter list for a
 * store, and pages of stock goods matching the chosen store, category, warehouse and name. Each
 * request goes through a model object, adds its handle to the inherited disposable collection, and
 * reports back through the matching IStockView callbacks. Paged results replace the list on page
 * one and append on later pages, and every usable response also pushes the two summary totals to
 * the view.
 */
package com.sytelor.sale.ui.stock.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.constants.AttributeType;
import com.sytelor.sale.model.impl.GoodsModelImpl;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.model.impl.StockModelImpl;
import com.sytelor.sale.ui.home.bean.WarehouseBean;
import com.sytelor.sale.ui.home.bean.WarehouseListBean;
import com.sytelor.sale.ui.stock.bean.StockSearchBean;
import com.sytelor.sale.ui.stock.presenter.IStockPresenter;
import com.sytelor.sale.ui.stock.view.IStockView;

import java.util.ArrayList;
import java.util.List;

public class StockPresenterImpl extends BasePresenter<IStockView>
        implements IStockPresenter {
    private StockModelImpl mModel = new StockModelImpl();
    private GoodsModelImpl goodsModel = new GoodsModelImpl();
    private HomeModelImpl homeModel = new HomeModelImpl();

    /**
     * Inserts a label-only entry at index 0 of the list the model returned, ahead of the server's
     * entries, so the first choice in the filter is that label.
     */
    @Override
    public void getSortList() {
        disposable.add(goodsModel.getAttributeList(AttributeType.TYPE_SORT,new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> data,String msg) {
                data.add(0, new RcyBean("全部分类"));
                mView.getSortSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.getSortFailure(msg);
            }
        }));
    }

    /**
     * Builds the warehouse filter list, always starting with the "所有仓库" entry. Only the first 100
     * warehouses of the store are requested, so any beyond that are not listed.
     */
    @Override
    public void getStockList(String storeId) {
        // The list is built before the request and captured by the callback. On success it reaches
        // the view even when no warehouses came back, holding just the leading entry.
        List<RcyBean> list = new ArrayList<>();
        list.add(new RcyBean("所有仓库"));
        disposable.add(homeModel.getWarehouseList(storeId, 1, 100, new DataCallback<WarehouseListBean>() {
            @Override
            public void onSuccess(WarehouseListBean data,String msg) {
                if (data != null && data.getDatas() != null && !data.getDatas().isEmpty()) {
                    for (WarehouseBean bean : data.getDatas()) {
                        // Warehouses keep their server order, and each entry carries its id
                        // alongside its name.
                        list.add(new RcyBean(bean.getName(), bean.getId()));
                    }
                }
                mView.getStockSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the partly built list is dropped and only the message is passed on.
                mView.getStockFailure(msg);
            }
        }));
    }

    @Override
    public void loadData(String storeId, String categoryId, String warehouseId,
                         String goodsName, int pageNo) {
        disposable.add(mModel.getStockGoodsList(storeId,categoryId,warehouseId, goodsName,pageNo, AppConstants.PAGE_SIZE,
                new DataCallback<StockSearchBean>() {
                    @Override
                    public void onSuccess(StockSearchBean data, String msg) {
                        // A missing body or missing page info is reported as a failure before
                        // anything else runs, so the totals are not refreshed in that case.
                        if (data == null || data.getListPageInfoModel() == null) {
                            mView.loadError("请求数据失败", true);
                            return;
                        }
                        // Totals are refreshed on every usable response, including later pages and
                        // an empty first page.
                        mView.refreshText(data.getPriceCount(),data.getStockCountNum());
                        if (pageNo == 1) {
                            if (data.getListPageInfoModel().getDatas() == null
                                    || data.getListPageInfoModel().getDatas().isEmpty()) {
                                mView.showEmpty();
                                return;
                            }
                            mView.replaceList(data.getListPageInfoModel().getDatas());
                        } else {
                            // A later page without a list becomes an empty append that ends
                            // paging. Otherwise a page shorter than PAGE_SIZE marks the last one.
                            if (data.getListPageInfoModel().getDatas() == null) {
                                mView.addListAtEnd(new ArrayList<>(), true);
                            } else {
                                mView.addListAtEnd(data.getListPageInfoModel().getDatas(),
                                        data.getListPageInfoModel().getDatas().size() < AppConstants.PAGE_SIZE);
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
