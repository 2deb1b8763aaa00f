/*
 * Sends the goods requests to the server through a single IGoodsApi proxy. These cover listing and
 * creating attributes, generating a barcode, and adding, listing, reading, deleting and editing
 * goods. Every method follows the same path: take the common parameter map from
 * FrameRequest.getAppParams(), add its own keys, ask mApi for the matching Observable, and hand
 * that Observable with the caller's DataCallback to BaseApi.dispose. The Disposable that comes
 * back is returned unchanged, so the caller can cancel the request. No state is kept between calls
 * beyond mApi.
 */
package com.sytelor.sale.model.impl;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.IGoodsModel;
import com.sytelor.sale.net.IGoodsApi;
import com.sytelor.sale.network.BaseApi;
import com.sytelor.sale.network.FrameRequest;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.bean.GoodsListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements IGoodsModel and holds no per-request state; each call builds its own parameters and
 * Observable.
 */
public class GoodsModelImpl implements IGoodsModel {

    /**
     * Service proxy built once by FrameRequest in the constructor and used by every request
     * method.
     */
    private IGoodsApi mApi;

    public GoodsModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IGoodsApi.class);
    }

    //获取属性列表
    @Override
    public Disposable getAttributeList(int skuType, DataCallback<List<RcyBean>> listDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // skuType is boxed to Integer and sent as it is, so any int, including 0 or a negative
        // value, passes through unchecked.
        params.put("skuType",skuType);

        Observable<BaseResponse<List<RcyBean>>> observable = mApi.getAttributeList(params);
        return BaseApi.dispose(observable, listDataCallback);
    }

    //创建属性
    @Override
    public Disposable addAttribute(String name, int skuType, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("skuType",skuType);
        // Both the attribute name and skuType go into the map; a null name is still put, because
        // HashMap accepts null values.
        params.put("name",name);

        Observable<BaseResponse<JSONObject>> observable = mApi.addAttribute(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    //条形码自动生成
    @Override
    public Disposable autoBarCode(DataCallback<String> stringDataCallback) {
        // No extra keys are added: the request carries only the common parameters, and the
        // generated code comes back as the callback's String.
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();

        Observable<BaseResponse<String>> observable = mApi.autoBarCode(params);
        return BaseApi.dispose(observable, stringDataCallback);
    }

    //添加商品
    @Override
    public Disposable addGoods(GoodsDetailBean bean, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Copies 19 bean fields into the map, one key per getter; a getter that returns null still
        // puts its key with a null value, so no field is filtered out here.
        params.put("name",bean.getName());
        params.put("photos",bean.getPhotos());
        params.put("classificationId",bean.getClassificationId());
        params.put("unitId",bean.getUnitId());
        params.put("barCode",bean.getBarCode());
        params.put("skuName",bean.getSkuName());
        params.put("moreAttribute",bean.getMoreAttribute());
        params.put("modelId",bean.getModelId());

        params.put("brandId",bean.getBrandId());
        params.put("colourId",bean.getColourId());
        params.put("customKeyFirstId",bean.getCustomKeyFirstId());
        params.put("customValueSecondId",bean.getCustomValueSecondId());
        params.put("unitWeight",bean.getUnitWeight());
        params.put("marketPrice",bean.getMarketPrice());
        params.put("supplyPrice",bean.getSupplyPrice());
        params.put("memberPrice",bean.getMemberPrice());
        params.put("otherPriceKey",bean.getOtherPriceKey());
        params.put("otherPriceValue",bean.getOtherPriceValue());
        params.put("remark",bean.getRemark());

        // editGoods builds these same 19 keys plus "id", so keeping the two lists identical keeps
        // add and edit sending the same shape.
        Observable<BaseResponse<JSONObject>> observable = mApi.addGoods(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);

    }

    //获取商品列表
    @Override
    public Disposable getGoodsList(int page, int size, String categoryId, String goodsName, DataCallback<GoodsListBean> goodsListBeanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("page",page);
        params.put("size",size);
        // A null categoryId leaves classificationId out entirely, but an empty string is still
        // sent; goodsName below follows the same rule.
        if(categoryId!=null){
            params.put("classificationId",categoryId);
        }
        if(goodsName!=null){
            params.put("goodsName",goodsName);
        }
        Observable<BaseResponse<GoodsListBean>> observable = mApi.getGoodsList(params);
        return BaseApi.dispose(observable, goodsListBeanDataCallback);
    }

    //删除商品
    @Override
    public Disposable deleteGoods(String goodsId, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // The goods id goes under the plain key "id", the same key that getGoodsDetail and
        // editGoods use for it.
        params.put("id",goodsId);
        Observable<BaseResponse<JSONObject>> observable = mApi.deleteGoods(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    //获取商品详情
    @Override
    public Disposable getGoodsDetail(String goodsId, DataCallback<GoodsDetailBean> goodsDetailBeanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id",goodsId);
        Observable<BaseResponse<GoodsDetailBean>> observable = mApi.getGoodsDetail(params);
        return BaseApi.dispose(observable, goodsDetailBeanDataCallback);
    }

    //修改商品
    @Override
    public Disposable editGoods(GoodsDetailBean bean, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("name",bean.getName());
        params.put("photos",bean.getPhotos());
        params.put("classificationId",bean.getClassificationId());
        params.put("unitId",bean.getUnitId());
        params.put("barCode",bean.getBarCode());
        params.put("skuName",bean.getSkuName());
        params.put("moreAttribute",bean.getMoreAttribute());
        params.put("modelId",bean.getModelId());

        params.put("brandId",bean.getBrandId());
        params.put("colourId",bean.getColourId());
        params.put("customKeyFirstId",bean.getCustomKeyFirstId());
        params.put("customValueSecondId",bean.getCustomValueSecondId());
        params.put("unitWeight",bean.getUnitWeight());
        params.put("marketPrice",bean.getMarketPrice());
        params.put("supplyPrice",bean.getSupplyPrice());
        params.put("memberPrice",bean.getMemberPrice());
        params.put("otherPriceKey",bean.getOtherPriceKey());
        params.put("otherPriceValue",bean.getOtherPriceValue());
        params.put("remark",bean.getRemark());

        // This is the only key that addGoods does not send; it carries the id of the goods being
        // edited.
        params.put("id",bean.getId());

        Observable<BaseResponse<JSONObject>> observable = mApi.editGoods(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }
}
