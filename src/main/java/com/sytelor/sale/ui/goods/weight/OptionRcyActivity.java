/*
 * Lets the user pick one option of an attribute type from a list, or add a new option, and returns
 * the pick to the caller. The type comes from the TYPE extra, defaulting to the sort type, and
 * drives the titles, the presenter queries and the dialog text. Tapping a row makes it the only
 * checked one; confirming returns the choice as RCY_BEAN with RESULT_OK, or finishes with no
 * result when nothing is chosen. Adding an option reloads the whole list, which resets the choice
 * to the first entry.
 */
package com.sytelor.sale.ui.goods.weight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.constants.AttributeType;
import com.sytelor.sale.ui.goods.adapter.OptionAdapter;
import com.sytelor.sale.ui.goods.presenter.impl.OptionRcyPresenterImpl;
import com.sytelor.sale.ui.goods.view.IOptionRcyView;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.EditTextDialog;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OptionRcyActivity extends BaseActivity<IOptionRcyView, OptionRcyPresenterImpl>
    implements IOptionRcyView {
  @BindView(R.id.tool_bar) TitleBar toolbar;
  @BindView(R.id.tv_option) TextView tvOption;
  @BindView(R.id.list_option) RecyclerView optionRView;
  private OptionAdapter mAdapter;
  private EditTextDialog editTextDialog;
  /**
   * Attribute type read once in initViewAndData and passed to every presenter call.
   */
  private int type = 0;
  private List<RcyBean> mList = new ArrayList<>();
  /**
   * Option returned on confirm; set to the first row on every load and to the tapped row on each
   * click.
   */
  private RcyBean chooseBean;

  @Override public OptionRcyPresenterImpl initPresenter() {
    return new OptionRcyPresenterImpl();
  }

  @Override public void initViewAndData() {
    type = getIntent().getIntExtra("TYPE", AttributeType.TYPE_SORT);
    toolbar.setLeftTitle(AttributeType.getTitle(type));
    tvOption.setText(AttributeType.getString(type));
    init();
    // init must run first, because getDataSuccess writes into the adapter it creates.
    mPresenter.getData(type);
  }

  private void init() {
    mAdapter = new OptionAdapter(R.layout.item_of_option, mList);
    optionRView.setLayoutManager(new LinearLayoutManager(this));
    optionRView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every check first so that exactly one row is marked, then redraws all rows.
        for (RcyBean bean : mList) {
          bean.setChecked(false);
        }
        RcyBean bean = mList.get(position);
        bean.setChecked(true);
        chooseBean = bean;
        mAdapter.notifyDataSetChanged();
      }
    });

    editTextDialog = new EditTextDialog(this, new EditTextDialog.ETDListener() {
      @Override public void onConfirm(String content) {
        // The loading indicator stays up until getDataSuccess or loadError dismisses it;
        // addSuccess does not dismiss it but triggers a refetch.
        showLoading(true);
        mPresenter.addData(content, type);
        editTextDialog.dismiss();
      }

      @Override public void onCancel() {

      }
    });
    editTextDialog.setTitle("新增" + AttributeType.getTypeString(type));
    editTextDialog.setHint("请输入" + AttributeType.getTypeString(type));
  }

  @Override public int layoutId() {
    return R.layout.activity_option_rcy;
  }

  @OnClick({
      R.id.tv_confirm
  }) public void onClick() {
    // With no choice, finish runs without setResult, so the caller receives the default cancelled
    // result.
    if (chooseBean != null) {
      Intent intent = new Intent();
      intent.putExtra("RCY_BEAN", chooseBean);
      setResult(RESULT_OK, intent);
    }
    finish();
  }

  @Override public void onRightClick(View view) {
    editTextDialog.show();
  }

  @Override public void getDataSuccess(List<RcyBean> list) {
    dismissDialog();
    mList = list;
    mAdapter.replaceData(mList);
    // An empty list leaves chooseBean unchanged.
    if (!mList.isEmpty()) {
      chooseBean = mList.get(0);
    }
  }

  @Override public void addSuccess() {
    ToastyHelper.normal("添加成功");
    // Refetches the full list, which resets chooseBean to the first row rather than to the new
    // option.
    mPresenter.getData(type);
  }

  @Override public void loadError(String message, boolean flag) {
    dismissDialog();
    ToastyHelper.normal(message);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (editTextDialog != null) {
      if (editTextDialog.isShowing()) {
        editTextDialog.dismiss();
      }
      editTextDialog = null;
    }
  }
}
