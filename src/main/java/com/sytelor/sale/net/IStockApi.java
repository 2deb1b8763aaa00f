/*
 * Declares the Retrofit calls for the stock screens: stock and finance flow lists, stock goods
 * search and price detail, the detail of one stock-in or stock-out, and finance figures.
 */
package com.sytelor.sale.net;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.ui.finance.bean.FinanceBean;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowListBean;
import com.sytelor.sale.ui.stock.bean.StockSearchBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Both flow lists decode into StockFlowListBean, and both are POSTs whose parameters still travel
 * in the URL. getInOutStockDetail is served from a home path rather than a stock path.
 */
public interface IStockApi {
    /**
     * 获取库存流水列表
     *
     * @param params
     * @return
     */
    @POST("invoicing/stock/getStockFlowing")
    Observable<BaseResponse<StockFlowListBean>> getStockFlowList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取财务流水列表
     *
     * @param params
     * @return
     */
    @POST("invoicing/stock/getFinanceFlowing")
    Observable<BaseResponse<StockFlowListBean>> getFinanceFlowList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取进销存商品列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/stock/findStockGoodsList")
    Observable<BaseResponse<StockSearchBean>> getStockGoodsList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取进销存商品详情
     *
     * @param params
     * @return
     */
    @GET("invoicing/stock/goodsPrice")
    Observable<BaseResponse<GoodsDetailBean>> getStockGoodsDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 获取出入库商品详情
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/businessDetail")
    Observable<BaseResponse<StockFlowBean>> getInOutStockDetail(@QueryMap HashMap<String, Object> params);

    /**
     * Fetches finance figures into FinanceBean by GET, with the same query-map parameters as the
     * rest.
     */
    @GET("invoicing/stock/financeModelDetail")
    Observable<BaseResponse<FinanceBean>> getFinanceData(@QueryMap HashMap<String, Object> params);

}
