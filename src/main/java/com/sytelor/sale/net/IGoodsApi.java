/*
 * Declares the Retrofit calls for reading and changing goods and their specifications, and for
 * fetching the next goods code. Every method takes a loose map of query parameters and returns an
 * Observable of BaseResponse, the shape BaseApi.dispose unwraps into a DataCallback.
 */
package com.sytelor.sale.net;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.bean.GoodsListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IGoodsApi {
    /**
     * 获取商品列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/findGoodsList")
    Observable<BaseResponse<GoodsListBean>> getGoodsList(@QueryMap HashMap<String, Object> params);

    /**
     * 根据商品 ID 获取商品详情
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/goodsDetail")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 删除商品
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/deleteGoods")
    Observable<BaseResponse<JSONObject>> deleteGoods(@QueryMap HashMap<String, Object> params);

    /**
     * 新增商品
     *
     * @param params
     * @return
     */
    @POST("invoicing/goods/goodsAdd")
    Observable<BaseResponse<JSONObject>> addGoods(@QueryMap HashMap<String, Object> params);

    /**
     * 编辑商品
     *
     * @param params
     * @return
     */
    @POST("invoicing/goods/goodsUpdate")
    Observable<BaseResponse<JSONObject>> editGoods(@QueryMap HashMap<String, Object> params);

    /**
     * 获取商品规格列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/goodsSkuList")
    Observable<BaseResponse<List<RcyBean>>> getAttributeList(@QueryMap HashMap<String, Object> params);

    /**
     * 添加规格
     *
     * @param params
     * @return
     */
    @POST("invoicing/goods/skuAdd")
    Observable<BaseResponse<JSONObject>> addAttribute(@QueryMap HashMap<String, Object> params);

    /**
     * 获取最新商品编码
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/goodsCode")
    Observable<BaseResponse<String>> autoBarCode(@QueryMap HashMap<String, Object> params);

}
