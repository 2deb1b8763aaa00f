/*
 * Each attribute row opens OptionRcyActivity, passing the attribute type both as the TYPE extra
 * and as the request code. The id and name of the returned RcyBean are copied into the matching
 * fields of mBean. Then the five value texts are refreshed, specs is rebuilt, and the whole bean
 * is set as this screen's result. If nothing is picked, no result is set, so the caller gets the
 * default cancelled result.
 */
package com.sytelor.sale.ui.goods.weight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.constants.AttributeType;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.presenter.impl.SpecsAttributePresenterImpl;
import com.sytelor.sale.ui.goods.view.ISpecsAttributeView;

/**
 * Specs of the goods being added or edited: model, brand, colour and the two custom attributes
 * (AttributeType 2..6), each picked in OptionRcyActivity. Works on the GOODS_DETAIL_BEAN extra
 * and hands it back under the same key after every pick; specs holds the text AddGoodsActivity
 * shows.
 */
public class SpecsAttributeActivity extends BaseActivity<ISpecsAttributeView, SpecsAttributePresenterImpl>
        implements ISpecsAttributeView {

    /**
     * One row per attribute type, from TYPE_MODEL to TYPE_ATTRIBUTE_2 in screen order.
     */
    private static final int[] ROW_IDS = {R.id.ll_model, R.id.ll_brand, R.id.ll_colour,
            R.id.ll_custom_first, R.id.ll_custom_second};
    /**
     * Parallel to ROW_IDS and to the order of displays(), so index i pairs a row with its text
     * view and its display value.
     */
    private static final int[] VALUE_IDS = {R.id.tv_model, R.id.tv_brand, R.id.tv_colour,
            R.id.tv_custom_first, R.id.tv_custom_second};

    /**
     * It is read without a null check in onActivityResult and displays(), so the GOODS_DETAIL_BEAN
     * extra must be present.
     */
    private GoodsDetailBean mBean;

    @Override
    public int layoutId() {
        return R.layout.activity_specs_attribute;
    }

    @Override
    public SpecsAttributePresenterImpl initPresenter() {
        return new SpecsAttributePresenterImpl();
    }

    @Override
    public void initViewAndData() {
        mBean = (GoodsDetailBean) getIntent().getSerializableExtra("GOODS_DETAIL_BEAN");
        for (int i = 0; i < ROW_IDS.length; i++) {
            // The type is TYPE_MODEL plus the row index, so the type constants must run
            // consecutively in ROW_IDS order. The final copy is what the click listener captures.
            final int type = AttributeType.TYPE_MODEL + i;
            findViewById(ROW_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toChoose(type);
                }
            });
        }
        refreshView();
    }

    //跳转到属性选择界面，类型即请求码
    private void toChoose(int type) {
        Intent intent = new Intent(this, OptionRcyActivity.class);
        intent.putExtra("TYPE", type);
        // Using the type as the request code is how onActivityResult tells which attribute the
        // pick belongs to.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker leaves both the bean and the result untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A RESULT_OK reply is expected to carry RCY_BEAN; its fields are read without a null
        // check.
        RcyBean rcyBean = (RcyBean) data.getSerializableExtra("RCY_BEAN");
        switch (requestCode) {
            case AttributeType.TYPE_MODEL:
                mBean.setModelId(rcyBean.getId());
                mBean.setModelDisPlay(rcyBean.getName());
                break;
            case AttributeType.TYPE_BRAND:
                mBean.setBrandId(rcyBean.getId());
                mBean.setBrandDisPlay(rcyBean.getName());
                break;
            case AttributeType.TYPE_COLOR:
                mBean.setColourId(rcyBean.getId());
                mBean.setColourDisPlay(rcyBean.getName());
                break;
            case AttributeType.TYPE_ATTRIBUTE_1:
                mBean.setCustomKeyFirstId(rcyBean.getId());
                mBean.setCustomKeyFirstDisPlay(rcyBean.getName());
                break;
            case AttributeType.TYPE_ATTRIBUTE_2:
                mBean.setCustomValueSecondId(rcyBean.getId());
                mBean.setCustomValueSecondDisPlay(rcyBean.getName());
                break;
            // An unknown request code stops here without rebuilding specs or setting a result.
            default:
                return;
        }
        refreshView();
        // specs: the SKU name and the chosen attributes, comma-joined, e.g. "X1,品牌A".
        StringBuilder specs = new StringBuilder(StringUtils.isEmpty(mBean.getSkuName()) ? "" : mBean.getSkuName());
        for (String display : displays()) {
            if (!StringUtils.isEmpty(display)) {
                // A comma is added only between non-empty parts, so a missing SKU name or
                // attribute never leaves a leading or doubled comma.
                specs.append(specs.length() == 0 ? "" : ",").append(display);
            }
        }
        mBean.setSpecs(specs.toString());
        Intent intent = new Intent();
        intent.putExtra("GOODS_DETAIL_BEAN", mBean);
        // The result is replaced after every pick, so it holds the latest bean even when several
        // attributes are chosen before leaving.
        setResult(RESULT_OK, intent);
    }

    private String[] displays() {
        return new String[]{mBean.getModelDisPlay(), mBean.getBrandDisPlay(), mBean.getColourDisPlay(),
                mBean.getCustomKeyFirstDisPlay(), mBean.getCustomValueSecondDisPlay()};
    }

    private void refreshView() {
        String[] displays = displays();
        // VALUE_IDS and displays() both hold five entries in the same order, so each index is in
        // range for both.
        for (int i = 0; i < VALUE_IDS.length; i++) {
            ((TextView) findViewById(VALUE_IDS[i])).setText(displays[i]);
        }
    }

    @Override
    public void onRightClick(View view) {
        // The right title button only closes the screen; the result set by the last pick is what
        // the caller receives.
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
    }
}
