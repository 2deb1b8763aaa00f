/*
 * Feeds a paged goods list screen with a category filter list, pages of goods filtered by category
 * and keyword, and row deletion. Page 1 replaces the list or shows the empty state, later pages
 * append with a last-page flag, and deletions report the row position back. Category and delete
 * failures go to their own view callbacks, list failures to loadError.
 */
package com.sytelor.sale.ui.goods.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.constants.AttributeType;
import com.sytelor.sale.model.impl.GoodsModelImpl;
import com.sytelor.sale.ui.goods.bean.GoodsListBean;
import com.sytelor.sale.ui.goods.presenter.IGoodsPresenter;
import com.sytelor.sale.ui.goods.view.IGoodsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsPresenterImpl extends BasePresenter<IGoodsView> implements IGoodsPresenter {
    private GoodsModelImpl mModel = new GoodsModelImpl();

    @Override
    public void getSortList() {
        disposable.add(mModel.getAttributeList(AttributeType.TYPE_SORT, new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> list, String msg) {
                // Prepends an "all categories" entry at index 0, shifting server categories down
                // one; the list must be non-null and mutable, and an empty result still yields
                // this one entry.
                list.add(0, new RcyBean("全部分类"));
                mView.getSortSuccess(list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.getSortFailure(errorMsg);
            }
        }));
    }

    @Override
    public void loadData(String sortId, String keyword, final int pageNo) {
        disposable.add(mModel.getGoodsList(pageNo, AppConstants.PAGE_SIZE, sortId, keyword, new DataCallback<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean bean, String msg) {
                if (bean != null) {
                    if (pageNo == 1) {
                        if (bean.getDatas() != null && !bean.getDatas().isEmpty()) {
                            mView.replaceList(bean.getDatas());
                        } else {
                            mView.showEmpty();
                        }
                    } else {
                        if (bean.getDatas() != null) {
                            // Fewer items than PAGE_SIZE marks the last page: if PAGE_SIZE were
                            // 20, 20 items keeps paging open and 7 ends it.
                            mView.addListAtEnd(bean.getDatas(), bean.getDatas().size() < AppConstants.PAGE_SIZE);
                        } else {
                            // A missing list on a later page appends nothing and ends paging.
                            mView.addListAtEnd(new ArrayList<>(), true);
                        }
                    }
                } else {
                    mView.loadError("请求数据失败", true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void deleteGoods(String id, int pos) {
        disposable.add(mModel.deleteGoods(id, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean, String msg) {
                // pos is the row index given by the caller, echoed back so the view knows which
                // row was deleted.
                mView.deleteSuccess(pos);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.deleteFailure(errorMsg);
            }
        }));
    }
}
