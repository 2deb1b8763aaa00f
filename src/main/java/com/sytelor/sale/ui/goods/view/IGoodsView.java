package com.sytelor.sale.ui.goods.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.ui.goods.bean.GoodsBean;

import java.util.List;

/**
 * Goods list view. The flag on addListAtEnd tells whether that page was the last one.
 */
public interface IGoodsView extends BaseView {

    void showEmpty();

    void getSortSuccess(List<RcyBean> list);

    void getSortFailure(String message);

    void replaceList(List<GoodsBean> list);

    void addListAtEnd(List<GoodsBean> list, boolean noMoreData);

    /**
     * position is the index of the removed item in the list.
     */
    void deleteSuccess(int position);

    void deleteFailure(String message);

}
