/*
 * Runs the splash screen. initData asks the presenter for index settings, and the reply in
 * indexSetList loads the first entry's image into iv. On the first run a consent dialog must be
 * accepted before routing; otherwise routing is scheduled at once. goMain waits 4000 ms on the
 * shared handler and then chooses the guide, identity selection, or a main screen from the stored
 * state and ids. It then clears the first-run flag and finishes. onDestroy empties the same
 * handler, so a pending route never fires once the screen is gone.
 */
package com.altedex.office.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.present.mine.WelcomePresent;
import com.altedex.office.ui.WebActivity;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.company.SelectedUserActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.altedex.office.util.StringUtils;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 闪屏
 */

public class WelcomeActivity extends XMainActivity<WelcomePresent> {
    @BindView(R.id.iv)
    ImageView iv;
    Bundle bundle;
    /**
     * Created during field initialisation on the main thread, so the posted routing runs on that
     * thread's looper.
     */
    Handler handler = new Handler();

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().indexSetList("1");

    }

    @Override
    public WelcomePresent newP() {
        return new WelcomePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A user who leaves during the delay is not taken on to another screen.
        handler.removeCallbacksAndMessages(null);
    }

    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        // Only the image depends on a successful reply; a failed call or an empty list still goes
        // on to routing below.
        if (isSuccess && bean.getCode() == 1) {
            if (CollectionUtils.isNotEmpty(bean.getData())) {
                ILFactory.getLoader().loadNet(iv, bean.getData().get(0).getImage(), null);
            }
        }
        if (PreManager.instance(context).getFristApp()) {
            ysDialog();
        } else {
            goMain();
        }

    }

    private void goMain() {
        // Routing waits 4000 ms, unless the screen is left before (see onDestroy). The first-run
        // flag is read again here, so an accepted first launch goes to GuideActivity.
        handler.postDelayed(() -> {
            if (PreManager.instance(context).getFristApp()) {
                readyGo(GuideActivity.class);
            } else {
                // State 1 routes by user id; any other state routes by company id. An empty id in
                // either branch leads to SelectedUserActivity.
                if (PreManager.instance(context).getState() == 1) {//人才
                    if (StringUtils.isEmpty(PreManager.instance(context).getUserId())) {
                        //身份选择
                        readyGo(SelectedUserActivity.class);

                    } else {
                        readyGo(TalentMainActivity.class);

                    }

                } else {
                    if (StringUtils.isEmpty(PreManager.instance(context).getCompanyId())) {
                        //身份选择
                        readyGo(SelectedUserActivity.class);

                    } else {
                        readyGo(CompanyMainActivity.class);
                    }

                }
            }

            // Cleared after every route, so later launches skip both the consent dialog and
            // GuideActivity.
            PreManager.instance(context).saveFristApp(false);
            finish();
        }, 4000);
    }

    private void ysDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ys, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        TextView tvAgreement = view.findViewById(R.id.tv1);
        TextView tvPrivacy = view.findViewById(R.id.tv2);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        // The links open WebActivity on top of the dialog with type 3 or type 10. The dialog is
        // not dismissed, so it is still there when the user comes back.
        tvAgreement.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putInt("type", 3);
            readyGo(WebActivity.class, bundle);
        });

        tvPrivacy.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putInt("type", 10);
            readyGo(WebActivity.class, bundle);
        });

        // The first-run flag is still true at this point, so the delayed route goes to
        // GuideActivity.
        btn_apply.setOnClickListener(v -> {
            goMain();
            dialog.dismiss();
        });

        // Leaves without routing, and the flag stays true, so the next launch shows this dialog
        // again.
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

    }
}
