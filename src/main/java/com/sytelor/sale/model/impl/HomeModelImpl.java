/*
 * Sends warehouse, operator-role, operator, permission and stock in/out requests through one
 * IHomeApi proxy. Each method starts from FrameRequest.getAppParams() and adds its own keys,
 * several of them under names that differ from the parameter, such as "number", "userName",
 * "remarks", "pwd" and "permissionId". It then obtains the Observable from mApi and returns
 * whatever Disposable BaseApi.dispose gives for it together with the caller's DataCallback. The
 * three stock methods pick one of two endpoints from an int direction, where exactly 1 means
 * inbound and every other value outbound. No request state is kept between calls.
 */
package com.sytelor.sale.model.impl;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.IHomeModel;
import com.sytelor.sale.net.IHomeApi;
import com.sytelor.sale.network.BaseApi;
import com.sytelor.sale.network.FrameRequest;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.bean.WarehouseDetailBean;
import com.sytelor.sale.ui.home.bean.WarehouseListBean;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;
import com.sytelor.sale.ui.manage.bean.PermissionBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HomeModelImpl implements IHomeModel {
    /**
     * Final proxy built once in the constructor; every request method reads it and none replaces
     * it.
     */
    private final IHomeApi mApi;

    public HomeModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IHomeApi.class);
    }

    /**
     * 获取仓库列表
     */
    @Override
    public Disposable getWarehouseList(String storeId, int page, int size, DataCallback<WarehouseListBean> warehouseListBeanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // page and size are passed straight through without checks, and storeId is sent even when
        // null.
        params.put("page", page);
        params.put("size", size);
        params.put("storeId", storeId);
        Observable<BaseResponse<WarehouseListBean>> observable = mApi.getWarehouseList(params);
        return BaseApi.dispose(observable, warehouseListBeanDataCallback);
    }

    /**
     * 获取仓库详情
     */
    @Override
    public Disposable getWarehouseDetail(String warehouseId, DataCallback<WarehouseDetailBean> warehouseDetailBeanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // The warehouse id travels under "id" here but under "warehouseId" in deleteWarehouse, so
        // the two keys are not interchangeable.
        params.put("id", warehouseId);
        Observable<BaseResponse<WarehouseDetailBean>> observable = mApi.getWarehouseDetail(params);
        return BaseApi.dispose(observable, warehouseDetailBeanDataCallback);
    }

    /**
     * 新建仓库
     */
    @Override
    public Disposable addWarehouse(String storeId, String warehouseId, String name, String warehouseNumber, String address, String managerName, String telephone, String remark, int defaultFlag, DataCallback<JSONObject> jsonObjectDataCallback) {

        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Parameter names and request keys differ: warehouseNumber goes as "number", managerName
        // as "userName", remark as "remarks" and defaultFlag as "defaultType".
        params.put("storeId", storeId);
        params.put("name", name);
        params.put("number", warehouseNumber);
        params.put("address", address);
        params.put("userName", managerName);
        params.put("telephone", telephone);
        params.put("remarks", remark);
        params.put("defaultType", defaultFlag);

        // StringUtils.isEmpty is true for both null and "", so either value leaves "id" out of the
        // map and the request goes without an id. For example, warehouseId null or "" sends no id,
        // while "12" adds id "12".
        if (!StringUtils.isEmpty(warehouseId)) {
            //仓库id不为空 表示编辑仓库
            params.put("id", warehouseId);
        }
        Observable<BaseResponse<JSONObject>> observable = mApi.addWarehouse(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 删除仓库
     */
    @Override
    public Disposable deleteWarehouse(String warehouseId, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Only the warehouse id is added, under the key "warehouseId".
        params.put("warehouseId", warehouseId);
        Observable<BaseResponse<JSONObject>> observable = mApi.deleteWarehouse(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 获取操作员管理列表
     */
    @Override
    public Disposable getOperatorManagerList(DataCallback<List<OperatorManagementBean>> operatorManagementBeanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Needs no arguments: only the common parameters are sent, and the response is delivered
        // as a list.
        Observable<BaseResponse<List<OperatorManagementBean>>> observable = mApi.getOperatorManagerList(params);
        return BaseApi.dispose(observable, operatorManagementBeanDataCallback);
    }

    /**
     * 删除操作员管理
     */
    @Override
    public Disposable deleteOperatorManager(String id, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Only the record's id is sent, whereas deleteOperator below identifies its target by the
        // pair roleId and subAccountId.
        params.put("id", id);
        Observable<BaseResponse<JSONObject>> observable = mApi.deleteOperatorManager(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 删除操员
     */
    @Override
    public Disposable deleteOperator(String roleId, String subAccountId, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Both ids are put into the map even when null.
        params.put("roleId", roleId);
        params.put("subAccountId", subAccountId);
        Observable<BaseResponse<JSONObject>> observable = mApi.deleteOperator(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 添加操员
     */
    @Override
    public Disposable addOperator(String roleId, String phone, String code, String password, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("roleId", roleId);
        params.put("phone", phone);
        params.put("code", code);
        // The password is sent under "pwd", alongside the phone and the code, and none of the
        // three is validated locally.
        params.put("pwd", password);
        Observable<BaseResponse<JSONObject>> observable = mApi.addOperator(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 获取权限列表
     */
    @Override
    public Disposable getPermissionList(DataCallback<List<PermissionBean>> listDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Like getOperatorManagerList, this sends only the common parameters.
        Observable<BaseResponse<List<PermissionBean>>> observable = mApi.getPermissionList(params);
        return BaseApi.dispose(observable, listDataCallback);
    }

    /**
     * 添加操作员管理
     */
    @Override
    public Disposable addOperatorManager(String roleName, String remark, String permissions, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("roleName", roleName);
        params.put("remark", remark);
        // permissions is a single String, sent as it is under the singular key "permissionId"; any
        // joining of several ids must be done before calling.
        params.put("permissionId", permissions);
        Observable<BaseResponse<JSONObject>> observable = mApi.addOperatorManager(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 编辑操作员
     */
    @Override
    public Disposable editOperatorManager(String id, String roleName, String remark, String permissions, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Uses the same keys as addOperatorManager plus "id", which selects the record to edit.
        params.put("id", id);
        params.put("roleName", roleName);
        params.put("remark", remark);
        params.put("permissionId", permissions);
        Observable<BaseResponse<JSONObject>> observable = mApi.editOperatorManager(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 进销存根据条码获取库存单
     *
     * @param direction 1入库 其他出库
     */
    @Override
    public Disposable getStockOrder(String storeId, String barCode, int direction, DataCallback<StockOrderBean> stockOrderBeanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("storeId", storeId);
        params.put("barCode", barCode);
        // Only the exact value 1 takes the inbound endpoint; 0, 2 or -1 all fall to
        // getStockOrderOut, with the same storeId and barCode keys in both cases.
        if (direction == 1) {
            Observable<BaseResponse<StockOrderBean>> observable = mApi.getStockOrderIn(params);
            return BaseApi.dispose(observable, stockOrderBeanDataCallback);
        } else {
            Observable<BaseResponse<StockOrderBean>> observable = mApi.getStockOrderOut(params);
            return BaseApi.dispose(observable, stockOrderBeanDataCallback);
        }
    }

    /**
     * 根据条形码 自动添加商品
     *
     * @param direction 1入库 其他出库
     */
    @Override
    public Disposable barCodeStockAddGoods(String barCode, int direction, DataCallback<List<StockGoodsBean>> beanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("barCode", barCode);
        // Follows the same direction rule as getStockOrder, but here only barCode is sent, with no
        // storeId.
        if (direction == 1) {
            Observable<BaseResponse<List<StockGoodsBean>>> observable = mApi.barCodeStockAddGoodsIn(params);
            return BaseApi.dispose(observable, beanDataCallback);
        } else {
            Observable<BaseResponse<List<StockGoodsBean>>> observable = mApi.barCodeStockAddGoodsOut(params);
            return BaseApi.dispose(observable, beanDataCallback);
        }
    }

    /**
     * 入 出 库提交
     *
     * @param createBy                 创建人
     * @param freightPrice             运费
     * @param jxcWarehouseId           仓库ID
     * @param payType                  支付类型
     * @param remark                   备注
     * @param stockGoodsModelListJson  商品数据
     * @param stockOrder               库存单号
     * @param direction                1入库 其他出库
     * @param stockFlowBeanDataCallback 回调
     */
    @Override
    public Disposable commitInOutStock(String createBy, String freightPrice, String jxcWarehouseId,
                                       int payType, String remark, String stockGoodsModelListJson, String stockOrder,
                                       int direction, DataCallback<StockFlowBean> stockFlowBeanDataCallback) {

        // All keys are put into one map before the direction branch, so both endpoints receive
        // identical parameters.
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("createBy", createBy);
        // freightPrice and remark are the only optional keys: each is left out when null, while an
        // empty string is still sent. createBy, jxcWarehouseId, stockGoodsModelListJson and
        // stockOrder are put even when null.
        if (freightPrice != null) {
            params.put("freightPrice", freightPrice);
        }
        params.put("jxcWarehouseId", jxcWarehouseId);
        params.put("payType", payType);
        if (remark != null) {
            params.put("remark", remark);
        }
        // The goods list arrives already as a String and is forwarded unchanged, so the caller
        // must serialize it.
        params.put("stockGoodsModelListJson", stockGoodsModelListJson);
        params.put("stockOrder", stockOrder);
        // Direction 1 posts to commitInStock and any other value to commitOutStock; both answer
        // with a StockFlowBean.
        if (direction == 1) {
            //入库
            Observable<BaseResponse<StockFlowBean>> observable = mApi.commitInStock(params);
            return BaseApi.dispose(observable, stockFlowBeanDataCallback);
        } else {
            //出库
            Observable<BaseResponse<StockFlowBean>> observable = mApi.commitOutStock(params);
            return BaseApi.dispose(observable, stockFlowBeanDataCallback);
        }
    }
}
