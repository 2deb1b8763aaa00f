package com.sytelor.sale.ui.goods.bean;

import java.util.List;

/**
 * One page of goods. Callers read only datas and treat fewer than the page size as the last page.
 */
public class GoodsListBean {
    private List<GoodsBean> datas = null;

    public List<GoodsBean> getDatas() {
        return datas;
    }
}
