package com.sytelor.sale.model;

import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.ui.finance.bean.FinanceBean;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowListBean;
import com.sytelor.sale.ui.stock.bean.StockSearchBean;

import io.reactivex.disposables.Disposable;

/**
 * Stock and finance calls; the lists are paginated by page plus an explicit pageSize. Runs of
 * adjacent String parameters can be swapped without any compile error, so follow the signature
 * order.
 */
public interface IStockModel {

    /**
     * 获取仓库商品列表
     *
     * @param storeId     门店id
     * @param categoryId  分类id
     * @param warehouseId 仓库id
     * @param goodsName   搜索词
     * @param page        页码
     * @param callback    回调
     */
    Disposable getStockGoodsList(String storeId, String categoryId, String warehouseId, String goodsName, int page, int pageSize, DataCallback<StockSearchBean> callback);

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
    Disposable getStockGoodsDetail(String goodsId, DataCallback<GoodsDetailBean> callback);

    /**
     * 获取大账目数据
     */
    Disposable getFinanceData(String storeId, String warehouseId, DataCallback<FinanceBean> callback);

    /**
     * 获取账目流水列表
     *
     * @param storeId     门店id
     * @param categoryId  分类id
     * @param goodsName   搜索词
     * @param warehouseId 仓库id
     * @param callback    回调
     */
    Disposable getFinanceFlowList(String storeId, String categoryId, String goodsName, String warehouseId, int page, int pageSize, DataCallback<StockFlowListBean> callback);

    /**
     * 获取出库入库详情
     */
    Disposable getInOutStockDetail(String id, DataCallback<StockFlowBean> callback);

}
