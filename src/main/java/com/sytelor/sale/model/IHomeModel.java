package com.sytelor.sale.model;

import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.bean.WarehouseDetailBean;
import com.sytelor.sale.ui.home.bean.WarehouseListBean;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;
import com.sytelor.sale.ui.manage.bean.PermissionBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

/**
 * Home and management calls; each returns a Disposable that the caller owns. direction 1 means
 * stock-in and any other value stock-out. In commitInOutStock the goods rows go in as one
 * already-serialised JSON String. The permission ids for editOperatorManager and
 * addOperatorManager are also a single String rather than a collection.
 */
public interface IHomeModel {

    /**
     * 获取出库或入库单号
     *
     * @param storeId   门店id
     * @param barCode   条形码
     * @param direction 1入库 其他出库
     * @param callback  回调
     */
    Disposable getStockOrder(String storeId, String barCode, int direction, DataCallback<StockOrderBean> callback);

    /**
     * 获取仓库货品列表
     *
     * @param storeId  门店id
     * @param page     页码
     * @param callback 回调
     */
    Disposable getWarehouseList(String storeId, int page, int pageSize, DataCallback<WarehouseListBean> callback);


    /**
     * 条码出入库
     *
     * @param barCode   条形码
     * @param direction 1入库 其他出库
     * @param callback  回调
     */
    Disposable barCodeStockAddGoods(String barCode, int direction, DataCallback<List<StockGoodsBean>> callback);

    /**
     * 提交出库或入库单
     *
     * @param createBy                创建人
     * @param freightPrice            运费
     * @param jxcWarehouseId          仓库id
     * @param payType                 支付类型
     * @param remark                  备注
     * @param stockGoodsModelListJson 商品数据
     * @param stockOrder              库存单号
     * @param direction               1入库 其他出库
     * @param callback                回调
     */
    Disposable commitInOutStock(String createBy, String freightPrice, String jxcWarehouseId, int payType,
                                String remark, String stockGoodsModelListJson, String stockOrder, int direction, DataCallback<StockFlowBean> callback);

    /**
     * 获取操作权限列表
     */
    Disposable getPermissionList(DataCallback<List<PermissionBean>> callback);

    /**
     * 获取操作员管理人员列表
     */
    Disposable getOperatorManagerList(DataCallback<List<OperatorManagementBean>> callback);


    /**
     * 编辑操作管理员
     *
     * @param id          角色id
     * @param roleName    角色名称
     * @param remark      备注
     * @param permissions 打钩的权限id
     * @param callback    回调
     */
    Disposable editOperatorManager(String id, String roleName, String remark, String permissions,
                                   DataCallback<JSONObject> callback);

    /**
     * 删除操作管理员
     *
     * @param id       角色id
     * @param callback 回调
     */
    Disposable deleteOperatorManager(String id, DataCallback<JSONObject> callback);

    /**
     * 添加操作管理员
     */
    Disposable addOperatorManager(String roleName, String remark, String permissions, DataCallback<JSONObject> callback);

    /**
     * 添加仓库名称
     */
    Disposable addWarehouse(String storeId, String warehouseId, String name, String warehouseNumber,
                            String address, String managerName, String telephone, String remark,
                            int defaultFlag, DataCallback<JSONObject> callback);

    /**
     * 删除仓库名称
     */
    Disposable deleteWarehouse(String warehouseId, DataCallback<JSONObject> callback);

    /**
     * 获取仓库详情
     */
    Disposable getWarehouseDetail(String warehouseId, DataCallback<WarehouseDetailBean> callback);

    /**
     * 添加操作员
     */
    Disposable addOperator(String roleId, String phone, String code,
                           String password, DataCallback<JSONObject> callback);

    /**
     * 删除操作员
     */
    Disposable deleteOperator(String roleId, String subAccountId, DataCallback<JSONObject> callback);
}
