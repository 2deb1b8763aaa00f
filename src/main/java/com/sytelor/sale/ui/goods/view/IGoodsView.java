package com.sytelor.sale.ui.goods.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.ui.goods.bean.GoodsBean;

import java.util.List;

/**
 * Goods list view. The flag on addListAtEnd tells whether another page exists.
 */
public interface IGoodsView extends BaseView {

    void showEmpty();

    void getSortSuccess(List<RcyBean> mList);

    void getSortFailure(String message);

    void replaceList(List<GoodsBean> mList);

    void addListAtEnd(List<GoodsBean> mList, boolean ifHaveNextPage);

    /**
     * position is the index of the removed item in the list.
     */
    void deleteSuccess(int position);

    void deleteFailure(String message);

}
