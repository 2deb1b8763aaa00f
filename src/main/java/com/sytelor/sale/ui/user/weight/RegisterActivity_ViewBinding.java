/*
 * Wires RegisterActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it and stores it on the activity. Clicks on the
 * send, register and two legal-link views go to RegisterActivity.onClick through debounced
 * listeners. It keeps its own references to those four views so that unbind can detach their
 * listeners. unbind may be called only once; it clears the activity's fields and this object's
 * view references.
 */
package com.sytelor.sale.ui.user.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvSendView;
  private View tvRegisterView;
  private View tvUserAgreementView;
  private View tvPersonalInformationView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the search starts from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // description names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // tv_send is both a bound field and a click source, so it is found once and then cast, and
    // both uses share one view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the view to onClick,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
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
    RegisterActivity target = this.target;
    // A second unbind fails at once instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSend = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.etShopName = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive it do not keep it reachable.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPersonalInformationView.setOnClickListener(null);
    tvPersonalInformationView = null;
  }
}
