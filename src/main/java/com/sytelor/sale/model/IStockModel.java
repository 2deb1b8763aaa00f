package com.sytelor.sale.model;

import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.ui.finance.bean.FinanceBean;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowListBean;
import com.sytelor.sale.ui.stock.bean.StockSearchBean;

import io.reactivex.disposables.Disposable;

/**
 * Stock and finance calls, each paginated by page plus an explicit pageSize. Runs of adjacent
 * String parameters can be swapped without any compile error: keyword, types, warehouseId, tags in
 * one method, and nowDate, date, warehouseId, typeName in another. Follow the signature order; the
 * getFinanceFlowList doc lists warehouseId before date.
 */
public interface IStockModel {

    /**
     * 获取仓库商品列表
     *
     * @param keyword     搜索词
     * @param types       二级分类id
     * @param warehouseId 仓库id
     * @param tags        品牌id
     * @param page        页码
     * @param callback    回调
     */
    Disposable getStockGoodsList(String keyword, String types, String warehouseId, String tags, int page, int pageSize, DataCallback<StockSearchBean> callback);

    /**
     * 获取流水列表
     *
     * @param goodsId  商品id
     * @param page     页码
     * @param callback 回调
     */
    Disposable getStockFlowList(String goodsId, int page, int pageSize, DataCallback<StockFlowListBean> callback);

    /**
     * 获取货品提货价与成本价
     */
    Disposable getStockGoodsDetail(String goods_sku_code, DataCallback<GoodsDetailBean> callback);

    /**
     * 获取大账目数据
     */
    Disposable getFinanceData(String date, String type, DataCallback<FinanceBean> callback);

    /**
     * 获取账目流水列表
     *
     * @param nowDate     当前时间
     * @param warehouseId 仓库id
     * @param date        时间
     * @param callback    回调
     */
    Disposable getFinanceFlowList(String nowDate, String date, String warehouseId, String typeName, int page, int pageSize, DataCallback<StockFlowListBean> callback);

    /**
     * 获取出库入库详情
     */
    Disposable getInOutStockDetail(String id, DataCallback<StockFlowBean> callback);

}
