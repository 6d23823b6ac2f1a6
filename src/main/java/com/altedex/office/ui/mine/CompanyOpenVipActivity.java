/*
 * Lets a company pick a VIP plan and pay for it through Alipay. initData sends two requests: one
 * for the plan list and one for the company details. paySet fills a two-column grid and preselects
 * the first plan, while companyDetail shows the company's profile and records its auditStatus. The
 * pay button checks auditStatus before asking the presenter for an Alipay order. The aliPay
 * callback hands the order string to a background thread running PayTask. Its result comes back to
 * the main thread through mHandler, which shows a toast and closes the screen.
 */
package com.altedex.office.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.altedex.office.R;
import com.altedex.office.body.PayBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.AliPayBean;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.PayResult;
import com.altedex.office.mobel.PaySetBean;
import com.altedex.office.present.mine.CompanyOpenVipPresent;
import com.altedex.office.ui.WebActivity;
import com.altedex.office.ui.company.CompanyCertificationActivity;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class CompanyOpenVipActivity extends XMainActivity<CompanyOpenVipPresent> {
    @BindView(R.id.iv_company_pic)
    ImageView ivCompanyPic;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    CompanyOpenVipAdapter companyOpenVipAdapter;
    /**
     * Never changed in this class, so (status + 1) always sends "1" in the PayBody.
     */
    int status = 0;
    /**
     * money and setId always describe the currently selected plan: the first plan after loading,
     * then whichever grid item was last tapped.
     */
    double money;
    /**
     * Stays 0 until companyDetail succeeds, and 0 falls through to the payment branch in
     * onViewClicked.
     */
    int auditStatus;
    @BindView(R.id.tv_vipName)
    TextView tvVipName;
    @BindView(R.id.tv_vipContent)
    TextView tvVipContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_notVip)
    TextView tv_notVip;

    List<PaySetBean.PaySet> paySets=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_up_level;
    }

    @Override
    public void initData(Bundle bundle) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        getP().paySet();
        getP().companyDetail(PreManager.instance(context).getCompanyId());
    }

    public void companyDetail(boolean isSuccess, CompanyBean companyBean, NetError error) {
        // Nothing is updated unless the call succeeded with code 1 and data; auditStatus then
        // keeps its previous value.
        if (isSuccess && companyBean.getCode() == 1 && companyBean.getData() != null) {
            ILFactory.getLoader().loadNet(ivCompanyPic, companyBean.getData().getHeadImage(),null);
            tvCompanyName.setText(companyBean.getData().getName());
            if (companyBean.getData().getIsVip()==1){
                iv_vip.setVisibility(View.VISIBLE);
                tv_notVip.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(companyBean.getData().getVipEndTime())){
                    // The end time is read as a millisecond count from its digits and shown with
                    // the yyyy.MM.dd pattern before the expiry label.
                    Long time = Long.parseLong(companyBean.getData().getVipEndTime());
                    tvIndustry.setText(TimeUtils.millis2String(time, "yyyy.MM.dd")+"  会员到期");
                }else {
                    tvIndustry.setText("餐饮行业");
                }
            }else {
                iv_vip.setVisibility(View.GONE);
                tv_notVip.setVisibility(View.VISIBLE);
                tvIndustry.setText("餐饮行业");
            }
            auditStatus=companyBean.getData().getAuditStatus();


        }
    }

    private int setId;

    /**
     * On a non-empty list, the first plan is selected up front, so paying works without a tap. Its
     * title and description fill the header.
     */
    public void paySet(boolean isSuccess, PaySetBean data, NetError error){
       if (isSuccess&&data.getCode()==1&&CollectionUtils.isNotEmpty(data.getData())){
           paySets=data.getData();
           setId=data.getData().get(0).getSetId();
           money=data.getData().get(0).getVipMoney();
           paySets.get(0).setSelected(true);
           tvVipName.setText(paySets.get(0).getVipTitle());
           if (!StringUtils.isEmpty(paySets.get(0).getDescription())){
               // The plan description is rendered as HTML.
               tvVipContent.setText(Html.fromHtml(paySets.get(0).getDescription()));
           }
           companyOpenVipAdapter = new CompanyOpenVipAdapter(paySets);
           recyclerView.setAdapter(companyOpenVipAdapter);
           // On tap, every plan's selected flag is cleared and only the tapped one is set, and
           // then the whole grid is redrawn. The header text follows the new plan.
           companyOpenVipAdapter.setOnItemClickListener((adapter, view, position) -> {
               setId=paySets.get(position).getSetId();
               money=paySets.get(position).getVipMoney();
               for (int i = 0; i < paySets.size(); i++) {
                   paySets.get(i).setSelected(false);
               }
               paySets.get(position).setSelected(true);
               companyOpenVipAdapter.notifyDataSetChanged();
               tvVipName.setText(paySets.get(position).getVipTitle());
               if (!StringUtils.isEmpty(paySets.get(position).getDescription())){
                   tvVipContent.setText(Html.fromHtml(paySets.get(position).getDescription()));
               }
           });
       }
    }

    @Override
    public CompanyOpenVipPresent newP() {
        return new CompanyOpenVipPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_pay, R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_pay:
                // Audit status 1 offers the certification dialog, 2 reports that the review is in
                // progress and 4 reports that it failed. Any other value, including the default 0,
                // starts payment.
                if (auditStatus == 1) {
                    verifiedDialog();
                }else if (auditStatus==2){
                    showToast(context, "公司信息正在审核，请耐心等待", 1);
                }else if (auditStatus==4){
                    showToast(context, "公司信息审核失败，请重新提交", 1);
                } else {
                    // Sends the selected plan's price and setId, with 2 and the status string as
                    // the other PayBody arguments.
                    getP().aliPay(PreManager.instance(context).getCompanyId(), new PayBody(money, 2, (status + 1) + "",setId));
                }
                break;
            case R.id.tv_xy:
                // Opens the paid-membership agreement in WebActivity, with the page chosen by the
                // type extra and the title shown from the title extra.
                Bundle bundle = new Bundle();
                bundle.putInt("type",13);
                bundle.putString("title","会员付费协议");
                readyGo(WebActivity.class, bundle);
                break;
        }
    }


    /**
     * The dialog cannot be cancelled by back or an outside touch; only its two buttons close it.
     * The apply button opens company certification before dismissing.
     */
    private void verifiedDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verified, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            readyGo(CompanyCertificationActivity.class);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }
    /**
     * A success with code 1 passes the order string to the private aliPay. A server rejection
     * shows its msg, and a network failure shows the error's message.
     */
    public void aliPay(boolean isSuccess, AliPayBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1) {
                aliPay(bean.getData());
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else
            showToast(context, error.getErrorMessage(), 2);
    }

    private static final int ALIPAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_FLAG:
                    // msg.obj is the result map produced by payV2 on the payment thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // A result status of "9000" is treated as success; any other value counts as
                    // failure. The screen closes in both cases.
                    if (StringUtils.equals(resultStatus, "9000")) {
                        showToast(context, "开通成功", 0);
                    } else {
                        showToast(context, "支付失败", 1);
                    }
                    finish();
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
     * back through mHandler instead of touching the UI directly.
     */
    private void aliPay(String info) {
        try {
            final Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
