/*
 * Shows the stock figures of one item, passed in by openActivity as a serialized StockBean under
 * the "STOCK_BEAN" extra. The bean fills the image, name, date, stock counts and totals at once. A
 * presenter request then adds the market and supply unit prices from the goods detail. A loading
 * dialog opened before that request is dismissed on both success and failure. The stock flow
 * button passes the same bean on to the flow screen.
 */
package com.sytelor.sale.ui.stock.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.stock.bean.StockBean;
import com.sytelor.sale.ui.stock.presenter.impl.StockDetailPresenterImpl;
import com.sytelor.sale.ui.stock.view.IStockDetailView;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;
import com.sytelor.sale.util.ToastyHelper;

import java.util.List;

public class StockDetailActivity extends BaseActivity<IStockDetailView, StockDetailPresenterImpl>
        implements IStockDetailView {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_cur_num)
    TextView tvCurNum;
    @BindView(R.id.tv_out_stock)
    TextView tvOutStock;
    @BindView(R.id.tv_in_stock)
    TextView tvInStock;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.tv_supply_price)
    TextView tvSupplyPrice;
    @BindView(R.id.tv_supply_price_count)
    TextView tvSupplyPriceCount;
    @BindView(R.id.tv_market_value_count)
    TextView tvMarketValueCount;
    /**
     * Null until initViewAndData reads the intent. If the extra is absent it stays null, and then
     * nothing is filled and no request is made.
     */
    private StockBean mBean = null;

    @Override
    public StockDetailPresenterImpl initPresenter() {
        return new StockDetailPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    public void initViewAndData() {
        mBean = (StockBean) getIntent().getSerializableExtra("STOCK_BEAN");
        if (mBean != null) {
            setViewData();
            showLoading(true);
            mPresenter.getStoreGoodsDetail(mBean.getGoodsId());
        }
    }

    private void setViewData() {
        // Only the first comma-separated photo is shown. A value starting with "http" is used as
        // it is; any other is treated as a path under BASE_URL plus "basic", so "/a.jpg" becomes
        // BASE_URL + "basic/a.jpg".
        List<String> list = StringUtil.splitString(mBean.getPhotos(), ",");
        if (!list.isEmpty()) {
            if (list.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, list.get(0),
                        ivImage);
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + list.get(0),
                        ivImage);
            }
        }
        tvName.setText(mBean.getGoodsName());
        tvDate.setText(mBean.getCreateDate());
        tvStockNum.setText(mBean.getStockNum());
        tvCurNum.setText(mBean.getStockNum());
        tvOutStock.setText(mBean.getOutStock());
        tvInStock.setText(mBean.getInStock());
        // Both totals come straight from the bean with a currency sign prefixed. The unit prices
        // are filled later by getDataSuccess.
        tvSupplyPriceCount.setText("￥" + mBean.getInPrice());
        tvMarketValueCount.setText("￥" + mBean.getOutPrice());
    }

    @Override
    public void getDataSuccess(GoodsDetailBean data) {
        dismissDialog();
        tvMarketValue.setText("￥" + data.getMarketPrice());
        tvSupplyPrice.setText("￥" + data.getSupplyPrice());
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // The failure is only toasted; the flag is not used on this screen.
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @OnClick({R.id.tv_stock_flow})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_stock_flow) {
            StockFlowActivity.openActivity(this, mBean);
        }
    }

    /**
     * The extra key must match the one read in initViewAndData, and the bean travels as a
     * Serializable extra.
     */
    public static void openActivity(Context context, StockBean bean) {
        Intent intent = new Intent(context, StockDetailActivity.class);
        intent.putExtra("STOCK_BEAN", bean);
        context.startActivity(intent);
    }
}
