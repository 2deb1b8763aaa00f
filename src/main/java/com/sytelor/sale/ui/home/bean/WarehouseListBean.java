package com.sytelor.sale.ui.home.bean;

import java.util.List;

/**
 * One page of warehouses. Callers read only datas and treat fewer than the page size as the last
 * page.
 */
public class WarehouseListBean {
    private List<WarehouseBean> datas = null;

    public List<WarehouseBean> getDatas() {
        return datas;
    }
}
