package com.sytelor.sale.model;

import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.bean.GoodsListBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

/**
 * Goods calls. Each returns a Disposable that the caller owns; disposing it cancels the pending
 * RxJava chain. Results come through DataCallback. Delete, add-attribute, add and edit return the
 * raw JSONObject rather than a typed bean.
 */
public interface IGoodsModel {

    /**
     * 获取商品类表
     *
     * @param page       页码
     * @param size       单页数量
     * @param categoryId 分类id
     */
    Disposable getGoodsList(int page, int size, String categoryId, String goodsName, DataCallback<GoodsListBean> callback);

    /**
     * 获取商品详情
     *
     * @param goodsId 商品id
     */
    Disposable getGoodsDetail(String goodsId, DataCallback<GoodsDetailBean> callback);

    /**
     * 删除商品
     */
    Disposable deleteGoods(String goodsId, DataCallback<JSONObject> callback);

    /**
     * 获取属性列表
     *
     * @param type     属性类型
     * @param callback 回调
     */
    Disposable getAttributeList(int type, DataCallback<List<RcyBean>> callback);

    /**
     * 添加属性
     *
     * @param name     属性名称
     * @param type     属性类型
     * @param callback 回调
     */
    Disposable addAttribute(String name, int type, DataCallback<JSONObject> callback);

    /**
     * 获取自动条形码
     */
    Disposable autoBarCode(DataCallback<String> callback);

    /**
     * 添加商品
     *
     * @param goodsDetail 商品信息
     * @param callback    回调
     */
    Disposable addGoods(GoodsDetailBean goodsDetail, DataCallback<JSONObject> callback);

    /**
     * 编辑商品信息
     */
    Disposable editGoods(GoodsDetailBean goodsDetailBean, DataCallback<JSONObject> callback);
}
