/*
 * Queries stock data through one IStockApi proxy: stock goods lists and details, stock flow
 * records, in/out order details, finance flow and the finance summary. Every method takes the
 * common map from FrameRequest.getAppParams(), adds its filters, asks mApi for the Observable and
 * returns the Disposable from BaseApi.dispose for the caller's DataCallback. Optional filters are
 * mostly dropped when null, but the rules differ per method, as noted below.
 */
package com.sytelor.sale.model.impl;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.IStockModel;
import com.sytelor.sale.net.IStockApi;
import com.sytelor.sale.network.BaseApi;
import com.sytelor.sale.network.FrameRequest;
import com.sytelor.sale.ui.finance.bean.FinanceBean;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowListBean;
import com.sytelor.sale.ui.stock.bean.StockSearchBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StockModelImpl implements IStockModel {

    /**
     * Proxy created once in the constructor and shared by all request methods.
     */
    private IStockApi mApi;

    public StockModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IStockApi.class);
    }

    /**
     * page and size are sent on every call, and storeId is sent even when null.
     */
    @Override
    public Disposable getStockGoodsList(String storeId, String categoryId, String warehouseId, String goodsName, int page, int size, DataCallback<StockSearchBean> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("page", page);
        params.put("size", size);
        params.put("storeId", storeId);
        // categoryId and warehouseId are dropped only when null, while goodsName is also dropped
        // when it equals "", so an empty name adds no name filter.
        if (categoryId != null) {
            params.put("classificationId", categoryId);
        }
        if (warehouseId != null) {
            params.put("warehouseId", warehouseId);
        }
        if (goodsName != null && !goodsName.equals("")) {
            params.put("goodsName", goodsName);
        }

        Observable<BaseResponse<StockSearchBean>> observable = mApi.getStockGoodsList(params);
        return BaseApi.dispose(observable, dataCallback);
    }

    @Override
    public Disposable getStockGoodsDetail(String goodsId, DataCallback<GoodsDetailBean> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // The goods id goes under "id", the same key that the goods detail request in
        // GoodsModelImpl uses.
        params.put("id", goodsId);

        Observable<BaseResponse<GoodsDetailBean>> observable = mApi.getStockGoodsDetail(params);
        return BaseApi.dispose(observable, dataCallback);
    }

    @Override
    public Disposable getStockFlowList(String goodsId, int page, int size, DataCallback<StockFlowListBean> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // goodsId, page and size are all put unconditionally; none of them is filtered.
        params.put("goodsId", goodsId);
        params.put("page", page);
        params.put("size", size);

        Observable<BaseResponse<StockFlowListBean>> observable = mApi.getStockFlowList(params);
        return BaseApi.dispose(observable, dataCallback);
    }

    @Override
    public Disposable getInOutStockDetail(String stockOrder, DataCallback<StockFlowBean> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // The stockOrder value is sent under the key "businessId".
        params.put("businessId",stockOrder);

        Observable<BaseResponse<StockFlowBean>> observable = mApi.getInOutStockDetail(params);
        return BaseApi.dispose(observable, dataCallback);
    }

    @Override
    public Disposable getFinanceFlowList(String storeId, String categoryId, String goodsName, String warehouseId, int page, int size, DataCallback<StockFlowListBean> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("storeId",storeId);
        params.put("page", page);
        params.put("size", size);
        // Unlike getStockGoodsList, goodsName is put unconditionally, so both null and "" are
        // sent; only categoryId and warehouseId are optional here.
        params.put("goodsName", goodsName);
        if(categoryId!=null){
            params.put("classificationId",categoryId);
        }
        if(warehouseId!=null){
            params.put("warehouseId",warehouseId);
        }

        Observable<BaseResponse<StockFlowListBean>> observable = mApi.getFinanceFlowList(params);
        return BaseApi.dispose(observable, dataCallback);
    }

    @Override
    public Disposable getFinanceData(String storeId, String warehouseId, DataCallback<FinanceBean> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("storeId",storeId);
        // A null warehouseId leaves the request with storeId as its only added key.
        if(warehouseId!=null){
            params.put("warehouseId",warehouseId);
        }

        Observable<BaseResponse<FinanceBean>> observable = mApi.getFinanceData(params);
        return BaseApi.dispose(observable, dataCallback);
    }
}
