/*
 * Screen with two buttons that each open the login screen with an integer "type" extra, 1 for
 * btn_qz and 2 for btn_zr, then finish this activity so it is not left on the back stack.
 */
package com.altedex.office.ui.company;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.office.R;
import com.altedex.office.ui.mine.LoginActivity;

public class SelectedUserActivity extends XActivity {
    Bundle bundle;
    @Nullable
    @Override
    public Object newP() {
        // No presenter is created, and initData is empty.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_selected_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_qz, R.id.btn_zr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qz:

                // A fresh Bundle is built on every click, so the shared field only holds the
                // extras of the latest choice.
                bundle = new Bundle();
                bundle.putInt("type",1);
                readyGo(LoginActivity.class,bundle);
                // Finishing right after readyGo means pressing back from login does not return
                // here.
                finish();
                break;
            case R.id.btn_zr:

                bundle = new Bundle();
                bundle.putInt("type",2);
                readyGo(LoginActivity.class,bundle);
                finish();
                break;
        }
    }
}
