/*
 * Screen that shows a single product's barcode image and its main fields. It reads the product id
 * from the launching Intent, asks the presenter for the details, and fills its views when the
 * presenter calls back getDetailSuccess. loadError handles failures instead. In both cases the
 * loading dialog opened at start is closed, and openActivity is the matching way to launch the
 * screen with that id.
 */
package com.sytelor.sale.ui.goods.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.presenter.impl.BarCodePresenterImpl;
import com.sytelor.sale.ui.goods.view.IBarCodeView;
import com.sytelor.sale.util.CodeUtils;
import com.sytelor.sale.util.ToastyHelper;

public class BarCodeActivity
        extends BaseActivity<IBarCodeView, BarCodePresenterImpl>
        implements IBarCodeView {
    /**
     * These fields are filled by BarCodeActivity_ViewBinding and are non-null only between binding
     * and unbind.
     */
    @BindView(R.id.iv_barcode)
    ImageView ivBarCode;
    @BindView(R.id.tv_barcode)
    TextView tvBarCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_supply_price)
    TextView tvSupplyPrice;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.tv_other_price_key)
    TextView tvOtherPriceKey;
    @BindView(R.id.tv_other_price_value)
    TextView tvOtherPriceValue;
    @BindView(R.id.ll_member_price)
    LinearLayout llMemberPrice;
    @BindView(R.id.ll_other_price)
    LinearLayout llOtherPrice;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * The empty default is replaced in initViewAndData by the "ID" extra, which is null if the
     * launcher did not put one.
     */
    private String id = "";

    @Override
    public BarCodePresenterImpl initPresenter() {
        return new BarCodePresenterImpl();
    }

    /**
     * Start-up flow: read the id, show the loading dialog, and fire the request; the dialog stays
     * up until one of the two presenter callbacks closes it.
     */
    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
        showLoading(true);
        mPresenter.getGoodsDetail(id);
    }

    @Override
    public void getDetailSuccess(GoodsDetailBean detailBean) {
        // The barcode bitmap is generated locally from the barcode string by CodeUtils; the same
        // string is also shown as text beneath it.
        ivBarCode.setImageBitmap(CodeUtils.createBarcode(detailBean.getBarCode()));
        tvBarCode.setText(detailBean.getBarCode());
        // Non-empty attribute parts are joined with commas in a fixed order: SKU name, model,
        // brand, colour, first custom key, second custom value. Each part adds a comma only when
        // text already exists, so the result has no leading comma. For example, SKU "500g", empty
        // model and brand "X" give "500g,X".
        StringBuilder attrText = new StringBuilder();
        if (!StringUtils.isEmpty(detailBean.getSkuName())) {
            attrText.append(detailBean.getSkuName());
        }
        if (!StringUtils.isEmpty(detailBean.getModelDisPlay())) {
            if (attrText.length() == 0) {
                attrText.append(detailBean.getModelDisPlay());
            } else {
                attrText.append(",");
                attrText.append(detailBean.getModelDisPlay());
            }
        }

        if (!StringUtils.isEmpty(detailBean.getBrandDisPlay())) {
            if (attrText.length() == 0) {
                attrText.append(detailBean.getBrandDisPlay());
            } else {
                attrText.append(",");
                attrText.append(detailBean.getBrandDisPlay());
            }
        }

        if (!StringUtils.isEmpty(detailBean.getColourDisPlay())) {
            if (attrText.length() == 0) {
                attrText.append(detailBean.getColourDisPlay());
            } else {
                attrText.append(",");
                attrText.append(detailBean.getColourDisPlay());
            }
        }
        if (!StringUtils.isEmpty(detailBean.getCustomKeyFirstDisPlay())) {
            if (attrText.length() == 0) {
                attrText.append(detailBean.getCustomKeyFirstDisPlay());
            } else {
                attrText.append(",");
                attrText.append(detailBean.getCustomKeyFirstDisPlay());
            }
        }
        if (!StringUtils.isEmpty(detailBean.getCustomValueSecondDisPlay())) {
            if (attrText.length() == 0) {
                attrText.append(detailBean.getCustomValueSecondDisPlay());
            } else {
                attrText.append(",");
                attrText.append(detailBean.getCustomValueSecondDisPlay());
            }
        }
        // When every part is empty the field shows "无" rather than staying blank.
        if (attrText.length() == 0) {
            tvAttribute.setText("无");
        } else {
            tvAttribute.setText(attrText.toString());
        }
        tvName.setText(detailBean.getName());
        tvUnit.setText(detailBean.getUnitDisPlay());
        tvSort.setText(detailBean.getClassificationDisPlay());
        tvBarCode.setText(detailBean.getBarCode());

        tvWeight.setText(detailBean.getUnitWeight());
        // The currency sign is concatenated directly onto whatever the getter returns, with no
        // formatting or rounding.
        tvMarketValue.setText("￥" + detailBean.getMarketPrice());
        tvMemberPrice.setText("￥" + detailBean.getMemberPrice());
        tvSupplyPrice.setText("￥" + detailBean.getSupplyPrice());

        tvOtherPriceKey.setText(detailBean.getOtherPriceKey());
        tvOtherPriceValue.setText("￥" + detailBean.getOtherPriceValue());

        tvRemark.setText(detailBean.getRemark());

        // The member-price row is shown only when a member price exists, while the other-price row
        // depends on its key, not its value. A value without a key therefore stays hidden.
        if (!StringUtils.isEmpty(detailBean.getMemberPrice())) {
            llMemberPrice.setVisibility(View.VISIBLE);
        } else {
            llMemberPrice.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(detailBean.getOtherPriceKey())) {
            llOtherPrice.setVisibility(View.VISIBLE);
        } else {
            llOtherPrice.setVisibility(View.GONE);
        }
        // Closes the loading dialog opened in initViewAndData.
        dismissDialog();
    }

    /**
     * Failure path: closes the loading dialog and shows the message as a toast; the screen stays
     * open with whatever the views held.
     */
    @Override
    public void loadError(String message, boolean tip) {
        dismissDialog();
        ToastyHelper.normal(message);
    }

    /**
     * The "ID" extra key must match the one read in initViewAndData.
     */
    public static void openActivity(final Context context, String id) {
        Intent intent = new Intent(context, BarCodeActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_bar_code;
    }
}
