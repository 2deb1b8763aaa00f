/*
 * Endpoint paths, each relative and grouped under a service root of basic/, auth/ or invoicing/.
 * None starts with a slash. They resolve against a base address that ends in a slash, such as
 * AppConstants.BASE_URL, which ends in api/v2/. Under standard URL resolution, a leading slash
 * would discard that api/v2 segment, so new paths should follow the same form. Some paths carry
 * fixed extra segments, as LOGIN does with its trailing 3. A mistyped segment therefore fails only
 * when the request is sent, not at compile time.
 */
package com.sytelor.sale.constants;

/**
 * Stock-in and stock-out calls come in pairs whose paths differ only in the suffix:
 * getStockOrderIn against getStockOrderOut, and RK against CK for the barcode lookups and the
 * saves. Keep such pairs in step when one changes. The names do not always track the paths.
 * FORGET_PASSWORD points at updatePassword, while CHANGE_PASSWORD points at resetPassword.
 * WAREHOUSE_LIST uses findGoodsList under invoicing/home, while GET_GOODS_LIST uses the same final
 * segment under invoicing/goods. Check the path itself, not the constant name, before reusing or
 * merging an entry.
 */
public class UrlConstants {

    /**
     * 发送验证码
     */
    public static final String SEND_CODE = "basic/sms/send/free/vericode";

    /**
     * 用户注册
     */
    public static final String REGISTER = "invoicing/account/register";

    /**
     * 登陆
     */
    public static final String LOGIN = "auth/login/3";

    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD = "invoicing/account/updatePassword";

    /**
     * 修改密码
     */
    public static final String CHANGE_PASSWORD = "invoicing/account/resetPassword";

    /**
     * 刷新token
     */
    public static final String REFRESH_TOKEN = "auth/token/refresh";

    /**
     * 刷新版本
     */
    public static final String VERSION_REFRESH = "basic/version/findDetail";

    /**
     * 登出
     */
    public final static String LOGOUT = "auth/logout";

    /**
     * 获取首页数据
     */
    public final static String HOME_DATA = "invoicing/home/detail";

    /**
     * 获取商品列表
     */
    public final static String GET_GOODS_LIST = "invoicing/goods/findGoodsList";

    /**
     * 删除商品
     */
    public final static String DELETE_GOODS = "invoicing/goods/deleteGoods";

    /**
     * 获取商品详情
     */
    public final static String GET_GOODS_DETAIL = "invoicing/goods/goodsDetail";

    /**
     * 上传图片
     */
    public final static String UPLOAD_FILE = "basic/upload/single/jxc-picture";

    /**
     * 获取自动条形码
     */
    public final static String AUTO_BAR_CODE = "invoicing/goods/goodsCode";

    /**
     * 添加商品
     */
    public final static String ADD_GOODS = "invoicing/goods/goodsAdd";

    /**
     * 编辑商品
     */
    public final static String EDIT_GOODS = "invoicing/goods/goodsUpdate";

    /**
     * 获取商品属性列表
     */
    public final static String GET_ATTRIBUTE_LIST = "invoicing/goods/goodsSkuList";

    /**
     * 添加属性
     */
    public final static String ADD_ATTRIBUTE = "invoicing/goods/skuAdd";

    /**
     * 获取入库单号
     */
    public final static String GET_STOCK_ORDER_IN = "invoicing/home/getStockOrderIn";

    /**
     * 获取仓库商品
     */
    public final static String GET_STOCK_GOODS_LIST = "invoicing/stock/findStockGoodsList";

    /**
     * 条码入库获取商品详情
     */
    public final static String BARCODE_STOCK_ADD_GOODS_IN = "invoicing/home/stockAddGoodsRK";
    /**
     * 条码出库获取商品详情
     */
    public final static String BARCODE_STOCK_ADD_GOODS_OUT = "invoicing/home/stockAddGoodsCK";

    /**
     * 提交入库单
     */
    public final static String COMMIT_IN_STOCK = "invoicing/home/saveStockRK";

    /**
     * 提交出库单
     */
    public final static String COMMIT_OUT_STOCK = "invoicing/home/saveStockCK";

    /**
     * 获取流水列表
     */
    public final static String GET_STOCK_FLOW_LIST = "invoicing/stock/getStockFlowing";

    /**
     * 获取大财务数据
     */
    public final static String GET_FINANCE_DATA = "invoicing/stock/financeModelDetail";

    /**
     * 获取账目流水
     */
    public final static String GET_FINANCE_FLOW_LIST = "invoicing/stock/getFinanceFlowing";

    /**
     * 获取出库单号
     */
    public final static String GET_STOCK_ORDER_OUT = "invoicing/home/getStockOrderOut";

    /**
     * 获取账号权限
     */
    public final static String GET_ACCOUNT_PERMISSIONS = "invoicing/account/permissions";

    /**
     * 获取权限列表
     */
    public final static String GET_PERMISSION_LIST = "invoicing/permission/list";

    /**
     * 获取操作员管理人员列表
     */
    public final static String OPERATOR_MANAGER_LIST = "invoicing/role/list";

    /**
     * 编辑操作管理员
     */
    public final static String EDIT_OPERATOR_MANAGER = "invoicing/role/update";

    /**
     * 添加操作管理员
     */
    public final static String ADD_OPERATOR_MANAGER = "invoicing/role/add";

    /**
     * 删除操作员权限
     */
    public final static String DELETE_OPERATOR_MANAGER = "invoicing/role/del";

    /**
     * 获取仓库列表
     */
    public final static String WAREHOUSE_LIST = "invoicing/home/findGoodsList";

    /**
     * 添加仓库名称
     */
    public final static String ADD_WAREHOUSE = "invoicing/home/warehouseAddAndUpdate";

    /**
     * 删除仓库名称
     */
    public final static String DELETE_WAREHOUSE = "invoicing/home/deleteWarehouse";

    /**
     * 获取仓库详情
     */
    public final static String WAREHOUSE_DETAIL = "invoicing/home/warehouseDetail";

    /**
     * 添加操作员
     */
    public final static String ADD_OPERATOR = "invoicing/account/create-sub-account";

    /**
     * 删除操作员
     */
    public final static String DELETE_OPERATOR = "invoicing/account/del-sub-account";

    /**
     * 获取入库或出库详情
     */
    public final static String GET_IN_OUT_STOCK_DETAIL = "invoicing/home/businessDetail";

    /**
     * 获取货品提货价与成本价
     */
    public final static String GET_STOCK_GOODS_DETAIL = "invoicing/stock/goodsPrice";

    /**
     * 获取多门店门店列表
     */
    public final static String LOGIN_CHOOSE_STORE = "invoicing/account/choose-store";
}
