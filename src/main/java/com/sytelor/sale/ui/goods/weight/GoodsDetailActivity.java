/*
 * Product detail screen. It loads a product by the id passed in the Intent and shows its photos in
 * a banner along with its fields and prices. A pop-up menu offers edit, delete and view-barcode
 * actions. The presenter reports back through getDetailSuccess, deleteSuccess or loadError, and
 * each of these closes the loading dialog. Delete passes through a confirmation dialog and
 * finishes the screen on success. onDestroy dismisses any menu or dialog still showing.
 */
package com.sytelor.sale.ui.goods.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.MenuBean;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.presenter.impl.GoodsDetailPresenterImpl;
import com.sytelor.sale.ui.goods.view.IGoodsDetailView;
import com.sytelor.sale.util.StringUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.MessageDialog;
import com.sytelor.sale.weight.other.GlideImageLoader;
import com.sytelor.sale.weight.pop.MenuPop;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity
        extends BaseActivity<IGoodsDetailView, GoodsDetailPresenterImpl>
        implements IGoodsDetailView {
    @BindView(R.id.banner_goods)
    Banner bannerGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_barcode)
    TextView tvBarCode;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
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
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_member_price)
    LinearLayout llMemberPrice;
    @BindView(R.id.ll_other_price)
    LinearLayout llOtherPrice;
    /**
     * Divider views that are shown and hidden together with their price rows.
     */
    @BindView(R.id.line_other_price)
    View lineOtherPrice;
    @BindView(R.id.line_member_price)
    View lineMemberPrice;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    /**
     * Set from the "ID" extra and reused by every menu action and by the delete request.
     */
    private String id;

    private MenuPop menuPop;
    /**
     * The order of entries defines the positions handled in initMenuPop's switch: 0 edit, 1
     * delete, 2 barcode. Reordering or inserting entries shifts those actions.
     */
    private List<MenuBean> menuBeanList = new ArrayList<>();
    /**
     * Recreated on every delete request and read inside its own confirm callback, so it must be
     * assigned before the dialog is shown.
     */
    private MessageDialog deleteTipDialog = null;

    @Override
    public GoodsDetailPresenterImpl initPresenter() {
        return new GoodsDetailPresenterImpl();
    }

    /**
     * The detail request is sent before the menu is built; the menu does not depend on the loaded
     * data, only on the id.
     */
    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
        showLoading(true);
        mPresenter.getGoodsDetail(id);
        initMenuPop();
    }

    /**
     * Opens the menu built in initMenuPop, so it relies on initViewAndData having run first.
     */
    @Override
    public void onRightClick(View view) {
        menuPop.showPopupWindow();
    }

    /**
     * Called once from initViewAndData; calling it again would append duplicate entries to
     * menuBeanList.
     */
    private void initMenuPop() {
        menuBeanList.add(new MenuBean("编辑"));
        menuBeanList.add(new MenuBean("删除", R.color.errorColor));
        menuBeanList.add(new MenuBean("查看条形码"));
        menuPop = new MenuPop(mContext, menuBeanList, new MenuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The menu is dismissed before acting so it is not left over the next screen or
                // the confirmation dialog.
                menuPop.dismiss();
                switch (position) {
                    case 0:
                        // Edit and barcode both open their screens with the same product id; this
                        // screen does not reload when it is returned to.
                        AddGoodsActivity.openActivity(mContext, id);
                        break;
                    case 1:
                        showDeleteTipDialog();
                        break;
                    case 2:
                        BarCodeActivity.openActivity(mContext, id);
                        break;
                }
            }

            @Override
            public void onCancel() {
                menuPop.dismiss();
            }
        });
    }

    /**
     * Only confirmation deletes; cancel does nothing and the dialog's own handling closes it.
     */
    private void showDeleteTipDialog() {
        deleteTipDialog = new MessageDialog(mContext, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                // Shows loading before sending the request; the outcome arrives in deleteSuccess
                // or loadError.
                showLoading(true);
                deleteTipDialog.dismiss();
                mPresenter.deleteGoods(id);
            }

            @Override
            public void onCancel() {
            }
        });
        deleteTipDialog.setTip("确定删除该商品吗？");
        deleteTipDialog.show();
    }

    /**
     * After a successful delete the screen closes, since the product it shows no longer exists.
     */
    @Override
    public void deleteSuccess() {
        dismissDialog();
        ToastyHelper.success("删除成功");
        finish();
    }

    @Override
    public void getDetailSuccess(GoodsDetailBean detailBean) {

        // The photos field is a comma-separated list of image addresses that becomes the banner's
        // pages.
        List<String> imagesList = StringUtil.splitString(detailBean.getPhotos(), ",");

        // 6: centered indicator
        bannerGoods.setIndicatorGravity(6);
        //设置图片加载器
        bannerGoods.setImageLoader(new GlideImageLoader());
        // The loader and images are set before start(), which builds the pages from them.
        bannerGoods.setImages(imagesList);
        bannerGoods.start();

        // Same comma-join rule as the barcode screen: non-empty parts only, in the order SKU,
        // model, brand, colour, custom key, custom value, with "无" when none exist.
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
        if (attrText.length() == 0) {
            tvAttribute.setText("无");
        } else {
            tvAttribute.setText(attrText.toString());
        }
        tvName.setText(detailBean.getName());
        // Unlike the barcode screen, the unit here carries a "单位：" label prefix.
        tvUnit.setText("单位：" + detailBean.getUnitDisPlay());
        // The product id itself is shown as its number.
        tvNumber.setText(detailBean.getId());
        tvSort.setText(detailBean.getClassificationDisPlay());
        tvBarCode.setText(detailBean.getBarCode());

        tvWeight.setText(detailBean.getUnitWeight());
        tvMarketValue.setText("￥" + detailBean.getMarketPrice());
        tvMemberPrice.setText("￥" + detailBean.getMemberPrice());
        tvSupplyPrice.setText("￥" + detailBean.getSupplyPrice());

        tvOtherPriceKey.setText(detailBean.getOtherPriceKey());
        tvOtherPriceValue.setText("￥" + detailBean.getOtherPriceValue());

        tvRemark.setText(detailBean.getRemark());

        // Each price row is toggled together with its divider line so that no orphan divider is
        // left; the other-price row again depends on the key only.
        if (!StringUtils.isEmpty(detailBean.getMemberPrice())) {
            lineMemberPrice.setVisibility(View.VISIBLE);
            llMemberPrice.setVisibility(View.VISIBLE);
        } else {
            lineMemberPrice.setVisibility(View.GONE);
            llMemberPrice.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(detailBean.getOtherPriceKey())) {
            lineOtherPrice.setVisibility(View.VISIBLE);
            llOtherPrice.setVisibility(View.VISIBLE);
        } else {
            lineOtherPrice.setVisibility(View.GONE);
            llOtherPrice.setVisibility(View.GONE);
        }
        dismissDialog();
    }

    /**
     * Used for both detail and delete failures; it closes the loading dialog and shows the
     * message, and the screen stays open.
     */
    @Override
    public void loadError(String message, boolean tip) {
        dismissDialog();
        ToastyHelper.normal(message);
    }

    /**
     * A popup or dialog that is still showing when the activity is destroyed would outlive its
     * window, so each is dismissed first and then released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (menuPop != null) {
            if (menuPop.isShowing()) {
                menuPop.dismiss();
            }
            menuPop = null;
        }
        if (deleteTipDialog != null) {
            if (deleteTipDialog.isShowing()) {
                deleteTipDialog.dismiss();
            }
            deleteTipDialog = null;
        }
    }

    /**
     * The "ID" extra key must match the one read in initViewAndData.
     */
    public static void openActivity(final Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_goods_detail;
    }
}
