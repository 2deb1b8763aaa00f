package com.sytelor.sale.ui.goods.weight;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.TitleBar;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.constants.AttributeType;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.presenter.impl.SpecsAttributePresenterImpl;
import com.sytelor.sale.ui.goods.view.ISpecsAttributeView;
import com.sytelor.sale.util.ToastyHelper;

/**
 * Specs of the goods being added or edited: SKU name, whether it has more attributes, and the
 * model, brand, colour and two custom attributes, each picked in OptionRcyActivity. Works on the
 * GOODS_DETAIL_BEAN extra and hands it back under the same key on every change, so both 保存 and
 * back return it; specs holds the text AddGoodsActivity shows.
 */
public class SpecsAttributeActivity extends BaseActivity<ISpecsAttributeView, SpecsAttributePresenterImpl>
        implements ISpecsAttributeView {

    /**
     * The attribute rows in screen order; ROW_IDS and VALUE_IDS follow the same order.
     */
    private static final int[] TYPES = {AttributeType.TYPE_MODEL, AttributeType.TYPE_BRAND,
            AttributeType.TYPE_COLOR, AttributeType.TYPE_ATTRIBUTE_1, AttributeType.TYPE_ATTRIBUTE_2};
    private static final int[] ROW_IDS = {R.id.ll_model, R.id.ll_brand, R.id.ll_colour,
            R.id.ll_custom_first, R.id.ll_custom_second};
    private static final int[] VALUE_IDS = {R.id.tv_model, R.id.tv_brand, R.id.tv_colour,
            R.id.tv_custom_first, R.id.tv_custom_second};

    private View llAttributes;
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
        if (mBean == null) {
            mBean = new GoodsDetailBean();
        }
        TitleBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle("规格属性");
        llAttributes = findViewById(R.id.ll_attributes);

        EditText etSkuName = findViewById(R.id.et_sku_name);
        etSkuName.setText(mBean.getSkuName());
        etSkuName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBean.setSkuName(s.toString().trim());
                updateResult();
            }
        });

        CheckBox cbMoreAttribute = findViewById(R.id.cb_more_attribute);
        cbMoreAttribute.setChecked(mBean.getMoreAttribute() == 1);
        cbMoreAttribute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBean.setMoreAttribute(isChecked ? 1 : 0);
                refreshView();
                updateResult();
            }
        });

        for (int i = 0; i < TYPES.length; i++) {
            final int type = TYPES[i];
            findViewById(ROW_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toChoose(type);
                }
            });
        }
        refreshView();
        updateResult();
    }

    //跳转到属性选择界面，类型即请求码
    private void toChoose(int type) {
        Intent intent = new Intent(this, OptionRcyActivity.class);
        intent.putExtra("TYPE", type);
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        RcyBean rcyBean = (RcyBean) data.getSerializableExtra("RCY_BEAN");
        if (rcyBean == null) {
            return;
        }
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
            default:
                return;
        }
        refreshView();
        updateResult();
    }

    private String getDisplay(int type) {
        String display;
        switch (type) {
            case AttributeType.TYPE_MODEL:
                display = mBean.getModelDisPlay();
                break;
            case AttributeType.TYPE_BRAND:
                display = mBean.getBrandDisPlay();
                break;
            case AttributeType.TYPE_COLOR:
                display = mBean.getColourDisPlay();
                break;
            case AttributeType.TYPE_ATTRIBUTE_1:
                display = mBean.getCustomKeyFirstDisPlay();
                break;
            case AttributeType.TYPE_ATTRIBUTE_2:
                display = mBean.getCustomValueSecondDisPlay();
                break;
            default:
                display = "";
        }
        return display == null ? "" : display;
    }

    private void refreshView() {
        llAttributes.setVisibility(mBean.getMoreAttribute() == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < TYPES.length; i++) {
            TextView tvValue = findViewById(VALUE_IDS[i]);
            String display = getDisplay(TYPES[i]);
            if (display.isEmpty()) {
                tvValue.setText("请选择" + AttributeType.getTypeString(TYPES[i]));
                tvValue.setTextColor(ContextCompat.getColor(this, R.color.color_hint));
            } else {
                tvValue.setText(display);
                tvValue.setTextColor(ContextCompat.getColor(this, R.color.color_text));
            }
        }
    }

    /**
     * The SKU name alone, or with more attributes the SKU name and every chosen attribute joined
     * by commas, e.g. "大号,X1,品牌A".
     */
    private String buildSpecs() {
        StringBuilder builder = new StringBuilder();
        if (mBean.getSkuName() != null && !mBean.getSkuName().isEmpty()) {
            builder.append(mBean.getSkuName());
        }
        if (mBean.getMoreAttribute() == 1) {
            for (int type : TYPES) {
                String display = getDisplay(type);
                if (!display.isEmpty()) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(display);
                }
            }
        }
        return builder.toString();
    }

    private void updateResult() {
        mBean.setSpecs(buildSpecs());
        Intent intent = new Intent();
        intent.putExtra("GOODS_DETAIL_BEAN", mBean);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onRightClick(View view) {
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }
}
