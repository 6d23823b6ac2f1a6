/*
 * Collects a per-person commission for a task that arrives as a serialized PushTaskBody in the
 * "bean" extra, checks the total against the company's available balance, and submits it through
 * the presenter. initData and onRestart both request the company detail and task config. Their
 * callbacks store the balance and display the suggested minimum. On push, the amount times the
 * task's capCount is compared with the balance: a larger total opens a recharge prompt, otherwise
 * the task is sent and pushTask decides where to go next.
 */
package com.altedex.office.ui.company;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.PushTaskBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.TaskConfigBean;
import com.altedex.office.present.company.PushTaskAddMoneyPresent;
import com.altedex.office.ui.mine.MineWalletRechargeActivity;
import com.altedex.office.util.StringUtils;

public class PushTaskAddMoneyActivity extends XActivity<PushTaskAddMoneyPresent> {
  @Override
  public int getLayoutId() {
    return R.layout.layout_push_task_add_money;
  }

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.edit_money)
  TextInputEditText editMoney;
  @BindView(R.id.tv_recommendMoney)
  TextView tv_recommendMoney;

  /**
   * Comes from the intent extra and is modified in place (isAddMoney and money) just before
   * submission.
   */
  PushTaskBody bean;
  /**
   * Stays 0 until companyDetail returns code 1, so if the request has not finished yet, any
   * positive total exceeds it and the recharge prompt appears.
   */
  double realMoney;
  /**
   * Shown only as a suggestion; onViewClicked never checks the entered amount against it.
   */
  int minMoney;

  @Override
  public void initData(Bundle savedInstanceState) {
    tvTitle.setText("添加佣金");
    bean = (PushTaskBody) getIntent().getSerializableExtra("bean");
    getP().companyDetail(PreManager.instance(context).getCompanyId());
    getP().taskConfig(PreManager.instance(context).getCompanyId());
  }

  @Override
  protected void onRestart() {
    // Reloads on restart, for example after returning from the recharge screen opened by the
    // dialog, so a top-up is reflected in realMoney.
    super.onRestart();
    getP().companyDetail(PreManager.instance(context).getCompanyId());
    getP().taskConfig(PreManager.instance(context).getCompanyId());
  }

  @Override
  public PushTaskAddMoneyPresent newP() {
    return new PushTaskAddMoneyPresent();
  }

  public void companyDetail(boolean isSuccess, CompanyBean companyBean, NetError error) {
    if (isSuccess) {
      // Only code 1 updates the balance; any other code or a failed request keeps the previous
      // value.
      if (companyBean.getCode()==1) {
        realMoney = companyBean.getData().getAvailableBalace();
      }
    }
  }

  public void taskConfig(boolean isSuccess, TaskConfigBean configBean, NetError error) {
    if (isSuccess) {
      if (configBean.getCode()==1) {
        minMoney = configBean.getData().getMinMoney();
        tv_recommendMoney.setText("建议："+minMoney+"元/人");
      }
    }
  }

  @OnClick({R.id.iv_title_back, R.id.btn_push})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
      case R.id.btn_push:
        if (StringUtils.isEmpty(editMoney.getText().toString())) {
          showToast(context,"请设置佣金",1);
        }else{
          // Total cost = amount × capCount: entering 2.5 with capCount "10" gives 25.0, and with
          // realMoney 20.0 the prompt opens instead of submitting.
          if (Double.parseDouble(editMoney.getText().toString()) * Integer.parseInt(bean.getCapCount()) > realMoney) {
            pushTaskDialog();
          }else{
            // The money is stored as the entered text, not the parsed number.
            bean.setIsAddMoney(1);
            bean.setMoney(editMoney.getText().toString());
            // The progress dialog stays up until the pushTask callback hides it.
            showSweetDialog(context);
            getP().pushTask(PreManager.instance(context).getCompanyId(), bean);
          }
        }
        break;
    }
  }

  private void pushTaskDialog() {
    View v = LayoutInflater.from(context).inflate(R.layout.dialog_not_money, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(v);
    final AlertDialog dialog = builder.create();
    // Not cancelable, so only the two buttons close the dialog.
    dialog.setCancelable(false);
    dialog.show();
    dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
    Button btn_cancel = v.findViewById(R.id.btn_cancel);
    Button btn_add = v.findViewById(R.id.btn_apply);
    btn_add.setOnClickListener(view -> {
      readyGo(MineWalletRechargeActivity.class);
      dialog.dismiss();
    });

    btn_cancel.setOnClickListener(view -> dialog.dismiss());
  }

  public void pushTask(boolean isSuccess, BaseModel result, NetError error) {
    if (isSuccess) {
      if (result.getCode()==1) {
        hideSweetDialog(0, "发布成功");
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to the
        // task-posting screens.
        startActivity(new Intent(context, CompanyMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
      }else{
        // A non-1 code shows the server's message, and a network failure shows the error text;
        // both leave the user on this screen to retry.
        hideSweetDialog(1, result.getMsg());
      }
    }else{
      hideSweetDialog(1, error.getErrorMessage());
    }
  }
}
