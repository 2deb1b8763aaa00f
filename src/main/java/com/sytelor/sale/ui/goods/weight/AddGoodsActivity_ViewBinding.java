/*
 * ButterKnife-style binding for AddGoodsActivity. The constructor looks up each required view in
 * the given root and stores it in the activity's fields. It also attaches one debounced click
 * listener to each of six controls, and every one of them forwards to the activity's single
 * onClick. unbind() later clears the activity fields and the listeners, and a second call throws.
 */
package com.sytelor.sale.ui.goods.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.hjq.bar.TitleBar;

/**
 * Built once per activity instance; the activity keeps the returned Unbinder and calls unbind()
 * when its views go away.
 */
public class AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private AddGoodsActivity target;

  /**
   * The clickable views are kept only so that unbind() can remove their listeners; the activity
   * never receives references to them.
   */
  private View viewIvScan;
  private View viewLlSort;
  private View viewLlUnit;
  private View viewLlSpecs;
  private View viewTvAuto;
  private View viewTvSave;

  /**
   * Convenience form that searches the whole window by using the decor view as the lookup root;
   * the window must already hold the inflated layout.
   */
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or the view has a different class, so a layout change surfaces at bind time rather
    // than as a later null.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etMarketValue = Utils.findRequiredViewAsType(source, R.id.et_market_value, "field 'etMarketValue'", EditText.class);
    target.etSupplyPrice = Utils.findRequiredViewAsType(source, R.id.et_supply_price, "field 'etSupplyPrice'", EditText.class);
    target.etMemberPrice = Utils.findRequiredViewAsType(source, R.id.et_member_price, "field 'etMemberPrice'", EditText.class);
    target.etOtherPriceKey = Utils.findRequiredViewAsType(source, R.id.et_other_price_key, "field 'etOtherPriceKey'", EditText.class);
    target.etOtherPriceValue = Utils.findRequiredViewAsType(source, R.id.et_other_price_value, "field 'etOtherPriceValue'", EditText.class);
    target.pictureRView = Utils.findRequiredViewAsType(source, R.id.list_picture, "field 'pictureRView'", RecyclerView.class);
    // All six listeners call the same target.onClick, so the activity must tell the controls apart
    // by the clicked view's id. The debouncing base class drops repeat clicks until its re-enable
    // post runs, so a quick double tap triggers one action.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "method 'onClick'");
    viewLlUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specs, "method 'onClick'");
    viewLlSpecs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "method 'onClick'");
    viewTvAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsActivity target = this.target;
    // A second unbind() fails loudly instead of silently touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the guard above trips even if a later line throws.
    this.target = null;

    target.toolBar = null;
    target.etRemark = null;
    target.tvCount = null;
    target.etBarCode = null;
    target.tvSort = null;
    target.tvUnit = null;
    target.tvAttribute = null;
    target.etName = null;
    target.etWeight = null;
    target.etMarketValue = null;
    target.etSupplyPrice = null;
    target.etMemberPrice = null;
    target.etOtherPriceKey = null;
    target.etOtherPriceValue = null;
    target.pictureRView = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // leaving them on the views would keep the activity reachable after unbind.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewLlSpecs.setOnClickListener(null);
    viewLlSpecs = null;
    viewTvAuto.setOnClickListener(null);
    viewTvAuto = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
