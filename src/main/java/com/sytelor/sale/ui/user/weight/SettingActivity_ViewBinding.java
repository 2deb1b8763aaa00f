/*
 * Wires SettingActivity's three labels and its click handler to the inflated layout. The
 * constructor finds the account, store-name and version TextViews and stores them on the activity.
 * It then attaches a debounced listener to each of the six clickable ids, and all of them forward
 * to SettingActivity.onClick. It keeps those six views so unbind can remove their listeners.
 * unbind may run only once and clears both the activity's fields and its own references.
 */
package com.sytelor.sale.ui.user.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llShopManageView;
  private View llChangePasswordView;
  private View llHelpView;
  private View tvLogoutView;
  private View tvUserAgreementView;
  private View tvPersonalInformationView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the error quotes
    // the description string.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_shop_manage, "method 'onClick'");
    llShopManageView = view;
    // Every listener forwards the clicked view itself, so onClick tells the six sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onClick'");
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information, "method 'onClick'");
    tvPersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding.
    target.tvAccount = null;
    target.tvStoreName = null;
    target.tvVersion = null;

    // Clearing each listener releases the activity reference captured by its anonymous listener.
    llShopManageView.setOnClickListener(null);
    llShopManageView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPersonalInformationView.setOnClickListener(null);
    tvPersonalInformationView = null;
  }
}
