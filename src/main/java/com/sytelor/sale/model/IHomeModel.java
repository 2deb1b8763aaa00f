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
 * Home and management calls; each returns a Disposable that the caller owns. Id types vary by
 * method. The warehouse id is an int for barCodeStockAddGoods and commitInOutStock but a String
 * everywhere else, so convert at the call site. In commitInOutStock the goods list and price go in
 * as already-serialised Strings. Its type is a String while getStockOrder's type is an int. The
 * permission list for editOperatorManager and addOperatorManager is also a single String rather
 * than a collection.
 */
public interface IHomeModel {

    /**
     * 获取出库或入库单号
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param type      类型
     * @param callback  回调
     */
    Disposable getStockOrder(String startTime, String endTime, int type, DataCallback<StockOrderBean> callback);

    /**
     * 获取仓库货品列表
     *
     * @param warehouseId 仓库id
     * @param page        页码
     * @param callback    回调
     */
    Disposable getWarehouseList(String warehouseId, int page, int pageSize, DataCallback<WarehouseListBean> callback);


    /**
     * 条码出入库
     *
     * @param barCode      条形码
     * @param warehouse_id 仓库id
     * @param callback     回调
     */
    Disposable barCodeStockAddGoods(String barCode, int warehouse_id, DataCallback<List<StockGoodsBean>> callback);

    /**
     * 提交出库或入库单
     *
     * @param type        类型
     * @param numbering   单号
     * @param price       价格
     * @param warehouseId 仓库id
     * @param remark      备注
     * @param goodsJson   商品数据
     * @param callback    回调
     */
    Disposable commitInOutStock(String type, String numbering, String price, int warehouseId,
                                String remark, String goodsJson, String user_id, int type_id, DataCallback<StockFlowBean> callback);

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
     * @param name                  角色名称
     * @param typeNameList          打钩的权限列表
     * @param user_business_role_id 角色id
     * @param callback              回调
     */
    Disposable editOperatorManager(String name, String typeNameList, String user_business_role_id, String user_id,
                                   DataCallback<JSONObject> callback);

    /**
     * 删除操作管理员
     *
     * @param user_business_role_id 角色id
     * @param callback              回调
     */
    Disposable deleteOperatorManager(String user_business_role_id, DataCallback<JSONObject> callback);

    /**
     * 添加操作管理员
     */
    Disposable addOperatorManager(String name, String typeNameList, String user_id, DataCallback<JSONObject> callback);

    /**
     * 添加仓库名称
     */
    Disposable addWarehouse(String user_id, String warehouse_id, String warehouse_name, String warehouse_contact_num,
                            String province_id, String city_id, String district_id, String warehouse_addr,
                            int free_the_delivery_fee, DataCallback<JSONObject> callback);

    /**
     * 删除仓库名称
     */
    Disposable deleteWarehouse(String warehouse_id, DataCallback<JSONObject> callback);

    /**
     * 获取仓库详情
     */
    Disposable getWarehouseDetail(String warehouse_id, DataCallback<WarehouseDetailBean> callback);

    /**
     * 添加操作员
     */
    Disposable addOperator(String operator_account, String operator_psw, String user_names_operator,
                           String user_business_role_id, DataCallback<JSONObject> callback);

    /**
     * 删除操作员
     */
    Disposable deleteOperator(String user_id, String user_business_role_id, DataCallback<JSONObject> callback);
}
