/*
 * Runs a customer-service contact screen: initData asks the presenter for index settings, and the
 * presenter answers through indexSetList, which stores a contact id and a phone number in the
 * fields wxCode and phone and shows them. The phone card opens a confirm dialog whose apply button
 * requests CALL_PHONE and then dials the stored number. The other card copies the stored id to the
 * clipboard and offers to open the com.tencent.mm app. Both dialogs read the fields at click time,
 * so a click before the callback arrives uses the initial empty strings.
 */
package com.altedex.office.ui.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.present.mine.VipServerPresent;

import org.apache.commons.collections4.CollectionUtils;

public class VipServerActivity extends XActivity<VipServerPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_vx)
    TextView tvVx;
    /**
     * Filled only by indexSetList; callPhone builds the tel: URI from it, so until then the URI is
     * just "tel:".
     */
    String phone = "";
    private String wxCode = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的客服");
        // The reply arrives later, asynchronously, through indexSetList below; "6" is passed
        // through to the presenter unchanged.
        getP().indexSetList("6");
    }

    @Override
    public VipServerPresent newP() {
        return new VipServerPresent();
    }

    /**
     * Presenter callback. The bean is read only when isSuccess is true. Only the first data entry is
     * used: its content is the WeChat id and its description is the phone number. A failed call, a
     * code other than 1, or an empty list leaves the previous values and texts unchanged.
     */
    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1) {
            if (CollectionUtils.isNotEmpty(bean.getData())) {
                wxCode = bean.getData().get(0).getContent();
                tvVx.setText("微信：" + wxCode);
                phone = bean.getData().get(0).getDescription();
                tvPhone.setText(phone + "");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vip_service;
    }

    @OnClick({R.id.iv_title_back, R.id.card_phone, R.id.card_vx})
    public void onViewClicked(View view) {
        // Only the three ids bound by @OnClick reach here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.card_phone:
                callPhoneDialog();
                break;
            case R.id.card_vx:
                wxDialog();
                break;
        }
    }

    //拨号dialog
    private void callPhoneDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Back presses and outside taps cannot close the dialog, so it closes only through its two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // The permission request belongs to the activity, not the dialog, so dismissing the
            // dialog right after does not cancel it; the call is placed later in the subscription.
            initPermiss();
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    //微信dialog
    private void wxDialog() {
        // The id is copied as soon as the card is tapped, before the dialog appears, whichever
        // button is pressed afterwards.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", wxCode);

        cmb.setPrimaryClip(clip);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView tv_code = view.findViewById(R.id.tv_code);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        tv_code.setText("微信号：" + wxCode + " 已复制");
        btn_apply.setOnClickListener(v -> {
            if (isWeixinAvilible(context)) {
                Intent intent = new Intent();
                // An explicit component with ACTION_MAIN and CATEGORY_LAUNCHER opens that app's
                // launcher screen; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            // Runs on both branches, so the dialog closes whether or not the app could be opened.
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Asks for CALL_PHONE on every use. RxPermissions emits true at once, without a prompt, when
     * the permission is already held; on a refusal only a toast is shown and no call is made.
     */
    private void initPermiss() {
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        callPhone();
                    } else {
                        showToast(context, "请给予设备拨打电话权限", 1);
                    }
                });

    }

    /**
     * ACTION_CALL dials straight away instead of opening the dialer, which is why CALL_PHONE must
     * be granted before this runs.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
