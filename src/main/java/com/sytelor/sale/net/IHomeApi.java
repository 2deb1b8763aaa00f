/*
 * Declares the Retrofit calls for warehouses, scanned stock-in and stock-out, their order numbers
 * and commits, and operator, role and permission management. Each call returns an Observable of
 * BaseResponse. A Retrofit Observable sends nothing until it is subscribed, and it sends a fresh
 * request on every subscription, so subscribing twice posts a commit or a delete twice. Each in
 * and out pair has the same parameter and return types and differs only in path, so the caller
 * picks the direction by choosing the method, not through a parameter.
 */
package com.sytelor.sale.net;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.bean.WarehouseDetailBean;
import com.sytelor.sale.ui.home.bean.WarehouseListBean;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;
import com.sytelor.sale.ui.manage.bean.PermissionBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IHomeApi {

    /**
     * 获取仓库列表
     *
     * @param params
     * @return
     */
    @POST("invoicing/home/findGoodsList")
    Observable<BaseResponse<WarehouseListBean>> getWarehouseList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取仓库详情
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/warehouseDetail")
    Observable<BaseResponse<WarehouseDetailBean>> getWarehouseDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 新增/编辑仓库
     *
     * @param params
     * @return
     */
    @POST("invoicing/home/warehouseAddAndUpdate")
    Observable<BaseResponse<JSONObject>> addWarehouse(@QueryMap HashMap<String, Object> params);

    /**
     * 删除仓库
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/deleteWarehouse")
    Observable<BaseResponse<JSONObject>> deleteWarehouse(@QueryMap HashMap<String, Object> params);

    /**
     * 入库扫描添加商品
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/stockAddGoodsRK")
    Observable<BaseResponse<List<StockGoodsBean>>> barCodeStockAddGoodsIn(@QueryMap HashMap<String, Object> params);

    /**
     * 出库扫描添加商品
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/stockAddGoodsCK")
    Observable<BaseResponse<List<StockGoodsBean>>> barCodeStockAddGoodsOut(@QueryMap HashMap<String, Object> params);

    /**
     * 首页入库商品操作
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/saveStockRK")
    Observable<BaseResponse<StockFlowBean>> commitInStock(@QueryMap HashMap<String, Object> params);

    /**
     * 首页出库商品列表操作
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/saveStockCK")
    Observable<BaseResponse<StockFlowBean>> commitOutStock(@QueryMap HashMap<String, Object> params);

    /**
     * 获取入库流水号
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/getStockOrderIn")
    Observable<BaseResponse<StockOrderBean>> getStockOrderIn(@QueryMap HashMap<String, Object> params);

    /**
     * 获取出库流水号
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/getStockOrderOut")
    Observable<BaseResponse<StockOrderBean>> getStockOrderOut(@QueryMap HashMap<String, Object> params);

    /**
     * 获取操作人列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/role/list")
    Observable<BaseResponse<List<OperatorManagementBean>>> getOperatorManagerList(@QueryMap HashMap<String, Object> params);

    /**
     * Returns the permission entries as a list in the same wrapper as the other calls. With an
     * empty map Retrofit adds no query string, so only the device_type and app_version parameters
     * from TokenInterceptor are sent.
     */
    @GET("invoicing/permission/list")
    Observable<BaseResponse<List<PermissionBean>>> getPermissionList(@QueryMap HashMap<String, Object> params);

    /**
     * 添加操作人
     *
     * @param params
     * @return
     */
    @POST("invoicing/account/create-sub-account")
    Observable<BaseResponse<JSONObject>> addOperator(@QueryMap HashMap<String, Object> params);

    /**
     * 删除操作员
     *
     * @param params
     * @return
     */
    @GET("invoicing/account/del-sub-account")
    Observable<BaseResponse<JSONObject>> deleteOperator(@QueryMap HashMap<String, Object> params);

    /**
     * 操作人提权
     *
     * @param params
     * @return
     */
    @POST("invoicing/role/add")
    Observable<BaseResponse<JSONObject>> addOperatorManager(@QueryMap HashMap<String, Object> params);

    /**
     * 删除操作提权
     *
     * @param params
     * @return
     */
    @GET("invoicing/role/del")
    Observable<BaseResponse<JSONObject>> deleteOperatorManager(@QueryMap HashMap<String, Object> params);

    /**
     * 编辑操作提权
     *
     * @param params
     * @return
     */
    @POST("invoicing/role/update")
    Observable<BaseResponse<JSONObject>> editOperatorManager(@QueryMap HashMap<String, Object> params);

}
