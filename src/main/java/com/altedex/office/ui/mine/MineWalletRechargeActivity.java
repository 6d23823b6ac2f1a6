/*
 * Lets the user pick a top-up amount from a grid or type one in, choose WeChat Pay or Alipay, and
 * start the payment. Taps update the shared money field, where -1 marks a custom amount that has
 * not been entered yet. The pay button, or the dialog's apply button, sends money to the
 * presenter. The presenter's aliPay or wxPay callback then hands the server's order to the
 * matching SDK. Alipay's result comes back from a worker thread through mHandler, and WeChat's
 * arrives as a PayResultEvent on the EventBus; either way a toast shows and the screen closes.
 */
package com.altedex.office.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.textfield.TextInputEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altedex.office.App;
import com.altedex.office.R;
import com.altedex.office.body.PayBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.PayResultEvent;
import com.altedex.office.mobel.AliPayBean;
import com.altedex.office.mobel.PayResult;
import com.altedex.office.mobel.RechargeMoneyBean;
import com.altedex.office.mobel.WxPayBean;
import com.altedex.office.present.mine.RechargePresent;
import com.altedex.office.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineWalletRechargeActivity extends XActivity<RechargePresent> {

    /**
     * Message.what tag the Alipay worker thread uses so mHandler can recognise its result;
     * messages with any other what are ignored.
     */
    private static final int ALIPAY_FLAG = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;


    /**
     * The adapter reads this same list, so selection flags set on its entries show once
     * notifyDataSetChanged is called.
     */
    RechargeMoneyAdapter adapter;
    List<RechargeMoneyBean> datas = new ArrayList<>();

    /**
     * Amount to charge. It starts at 100 to match the entry marked selected in initData; -1 means
     * the custom entry was picked and no valid amount has been entered yet.
     */
    double money = 100;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("充值");

        // Three columns, so the six entries added below fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        datas.add(new RechargeMoneyBean(true, 100));
        datas.add(new RechargeMoneyBean(false, 200));
        datas.add(new RechargeMoneyBean(false, 400));
        datas.add(new RechargeMoneyBean(false, 500));
        datas.add(new RechargeMoneyBean(false, 1000));
        // -1 is the custom-amount entry: the click handler opens the input dialog for it instead
        // of charging it as an amount.
        datas.add(new RechargeMoneyBean(false, -1));

        // The two listeners keep the boxes opposite. Checking cbWx sets cbAli to false, which
        // fires cbAli's listener; that sets cbWx to true and cbAli to false, both already so.
        // CompoundButton only notifies on a real change, so the chain stops there. Unchecking
        // either box checks the other.
        cbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbWx.setChecked(isChecked);
                cbAli.setChecked(!isChecked);
            }
        });

        cbAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbWx.setChecked(!isChecked);
                cbAli.setChecked(isChecked);
            }
        });

        adapter = new RechargeMoneyAdapter(context, datas);
        recyclerView.setAdapter(adapter);

        // The lambda's own adapter parameter hides the field, so the field is reached as
        // this.adapter. Every entry is cleared before the tapped one is marked, leaving a single
        // selection.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setSelected(false);
            }
            datas.get(position).setSelected(true);
            this.adapter.notifyDataSetChanged();

            // Picking the custom entry sets money to -1 before the dialog opens, so cancelling the
            // dialog leaves the pay button refusing to charge.
            if (datas.get(position).getMoney() == -1) {
                //dialog
                money = -1;
                inputMoneyDialog();
            } else {
                money = datas.get(position).getMoney();
            }
        });

    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it is tied to the main looper and handleMessage runs there, where toasts and finish() may
     * be called.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_FLAG:
                    // msg.obj is the map returned by PayTask.payV2 in aliPay(String).
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (StringUtils.equals(resultStatus, "9000")) {
                        showToast(context, "充值成功", 0);
                    } else {
                        showToast(context, "支付失败", 1);
                    }
                    // The screen closes after success and failure alike.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks for a custom amount. Apply parses the text into money and, unless that leaves -1,
     * starts payment with the checked provider and closes the dialog; cancel only closes it.
     */
    private void inputMoneyDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_money, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Back and outside taps do not close it, so it ends only through apply or cancel.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        TextInputEditText editMoney = view.findViewById(R.id.edit_money);

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnApply = view.findViewById(R.id.btn_apply);
        btnApply.setOnClickListener(v -> {
            //申请
            if (!StringUtils.isEmpty(editMoney.getText().toString())) {
                try {
                    // A typed value of exactly -1 parses fine but is then refused by the check
                    // below, the same as no input.
                    money = Double.parseDouble(editMoney.getText().toString());
                } catch (NumberFormatException e) {
                    money = -1;
                }
            }

            // Empty or unreadable input leaves money at -1. The toast shows and the dialog stays
            // open for another try.
            if (money == -1) {
                showToast(context, "请输入金额", 1);
                return;
            }

            // Alipay when its box is checked, WeChat Pay otherwise, the same choice the pay button
            // makes.
            if (cbAli.isChecked()) {
                getP().aliPay(PreManager.instance(context).getCompanyId(), new PayBody(money, 1, ""));

            } else {
                getP().wxPay(PreManager.instance(context).getCompanyId(), new PayBody(money, 1, ""));
            }
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            //取消
            dialog.dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_wallet_recharge;
    }

    @Override
    public RechargePresent newP() {
        return new RechargePresent();
    }

    /**
     * Handles the title back arrow, the two payment rows and the pay button; a tap on either row
     * checks its box and clears the other.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_wx_pay, R.id.rl_ali_pay, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_wx_pay:
                //wx
                cbWx.setChecked(true);
                cbAli.setChecked(false);
                break;
            case R.id.rl_ali_pay:
                //ali
                cbWx.setChecked(false);
                cbAli.setChecked(true);
                break;
            // Only the -1 sentinel is refused here; any amount picked from the grid or accepted by
            // the dialog is sent as is.
            case R.id.btn_pay:
                //pay
                if (money == -1) {
                    showToast(context, "请输入金额", 1);
                    return;
                }
                if (cbAli.isChecked()) {
                    getP().aliPay(PreManager.instance(context).getCompanyId(), new PayBody(money, 1, ""));

                } else {
                    getP().wxPay(PreManager.instance(context).getCompanyId(), new PayBody(money, 1, ""));
                }
                break;
        }
    }

    /**
     * Presenter callback. When isSuccess is false, it shows the network error. Code 1 means the order was
     * created, and its data is the order string handed to the Alipay SDK. Any other code shows the
     * server message.
     */
    public void aliPay(boolean isSuccess, AliPayBean pay, NetError error) {
        if (isSuccess) {
            if (pay.getCode() == 1) {
                aliPay(pay.getData());
            } else
                showToast(context, pay.getMsg(), 1);
        } else
            showToast(context, error.getErrorMessage(), 2);
    }

    /**
     * Mirrors aliPay: code 1 carries the WeChat prepay fields, which go to wxPay(WxPay); any other
     * code shows the server message, and a failed request shows the network error.
     */
    public void wxPay(boolean isSuccess, WxPayBean pay, NetError error) {
        if (isSuccess) {
            if (pay.getCode() == 1) {
                wxPay(pay.getData());
            } else
                showToast(context, pay.getMsg(), 1);
        } else
            showToast(context, error.getErrorMessage(), 2);
    }

    /**
     * Builds a PayReq from the server's prepay data and hands it to the WeChat app through the
     * SDK; the outcome does not return here but arrives later in onEvent. Any exception on the way
     * is shown as a toast.
     */
    private void wxPay(WxPayBean.WxPay pay) {
        try {
            IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, null);
            // The same App.WXAPPID is registered on the API object and put into request.appId.
            mWxApi.registerApp(App.WXAPPID);
            PayReq request = new PayReq();
            request.appId = App.WXAPPID;
            request.partnerId = pay.getMch_id();
            request.prepayId = pay.getPrepay_id();
            // Fixed literal, not taken from the server response.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = pay.getNonce_str();
            request.timeStamp = pay.getTimestamp();
            request.sign = pay.getSign();

            mWxApi.sendReq(request);
        } catch (Exception ex) {
            showToast(context, ex.getMessage(), 2);
            ex.printStackTrace();
        }
    }

    /**
     * Receives the WeChat payment outcome; it is delivered only while this object is registered,
     * between onCreate and onDestroy.
     */
    @Subscribe
    public void onEvent(PayResultEvent event) {
        if (event.isResult()) {
            showToast(context, "充值成功", 0);
        } else {
            showToast(context, "支付失败", 1);
        }
        finish();
    }

    /**
     * payV2 returns only once the Alipay flow ends, so it runs on a new thread; its result map
     * goes back to the main thread as an ALIPAY_FLAG message to mHandler.
     */
    private void aliPay(String orderInfo) {
        try {

            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, and onDestroy unregisters the same object, so events
        // stop reaching it once the screen is destroyed.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }
}
