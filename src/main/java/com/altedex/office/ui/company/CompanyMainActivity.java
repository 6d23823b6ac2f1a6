/*
 * Runs the company-side main screen: a bottom bar with three tabs swaps fragments inside one
 * container, and a JPush alias is registered once. initData adds the task fragment as the visible
 * one and then selects menu item index 1, which fires the selection listener. The listener
 * highlights the chosen icon and calls showFragment. Tab index 0 does not swap directly. It
 * requests company details, and auditDetail then either shows the info fragment or sends the user
 * back to item 1 and certification. Alias setup goes from setAlias through mHandler to JPush, and
 * mAliasCallback stores a success flag in PreManager.
 */
package com.altedex.office.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.present.mine.CompanyInfoPresent;
import com.altedex.office.ui.mine.MessageActivity;
import com.altedex.office.ui.mine.MineFragment;
import com.altedex.office.util.BottomNavigationViewHelper;

import java.util.Set;

public class CompanyMainActivity extends XMainActivity<CompanyInfoPresent> {
    /**
     * What-code for alias messages; the first post, the timeout retry and the removal in onDestroy
     * all use this value.
     */
    private static final int MSG_SET_ALIAS = 1001;
    //底部tab
    public static BottomNavigationViewEx navigation;
    //认证状态 1未认证 2认证中 3认证成功 4认证失败
    int auditStatus = 1;
    //招聘任务
    CompanyTaskFragment taskFragment;
    //公司信息
    CompanyInfoFragment companyInfoFragment;
    //个人中心
    MineFragment mineFragment;
    //传递过来的意图 为1时跳转到消息页
    private int goMsg;
    private String TAG = "CompanyMain";

    @Override
    public void initData(Bundle savedInstanceState) {
        // The static field is assigned before the listener is attached, and other code reads it
        // through navigation.
        navigation = findViewById(R.id.bnve);
        // The extra defaults to 0 when absent; only the value 1 opens MessageActivity after the
        // tabs are set up.
        goMsg = getIntent().getIntExtra("goMsg",0);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        if (taskFragment == null) {
            taskFragment = new CompanyTaskFragment();
        }
        // This must run before setSelectedItemId, because the listener reaches switchContent,
        // which needs fragmentManager and the current fragment already set.
        setDefaultFragment(taskFragment);
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        //设置JPush
        if (!PreManager.instance(context).getAlis()){
            setAlias();
        }
        //推送意图 跳转到消息页
        if (goMsg == 1){
            readyGo(MessageActivity.class);
        }
    }

    /**
     * For company id 42 the alias is "companyId_42". The first attempt is posted through mHandler,
     * so it takes the same path as the delayed retry.
     */
    private void setAlias() {
        String alias = "companyId_" + PreManager.instance(context).getCompanyId();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // Persisting success makes initData skip setAlias on later launches.
                    PreManager.instance(context).saveAlis(true);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // Timeout code 6002 re-posts the same alias after 60000 ms (1000 * 60),
                    // repeating until another code comes back or the screen is destroyed. Other
                    // codes are only logged.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };
    /**
     * Created during construction on the main thread, so messages and JPush calls run on that
     * thread's looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a pending 60-second retry, so JPush is not called after this screen is gone.
        mHandler.removeMessages(MSG_SET_ALIAS);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        // Resets all three icons to their normal image first, so only the selected tab ends up
        // highlighted.
        refreshItemIcon();
        switch (item.getItemId()) {
            case R.id.tab_home:
                item.setIcon(R.mipmap.nav_qy_sel);
                showFragment(0);
                return true;
            case R.id.tab_mall:
                item.setIcon(R.mipmap.nav_zp_sel);
                showFragment(1);
                return true;
            case R.id.tab_fz:
                item.setIcon(R.mipmap.nav_my_sel);
                showFragment(2);
                return true;
        }
        // An id not matched above returns false, which leaves the bar's selection unchanged.
        return false;
    };

    //刷新tab图标
    public void refreshItemIcon() {
        navigation.getMenu().findItem(R.id.tab_home).setIcon(R.mipmap.nav_qy_nor);
        navigation.getMenu().findItem(R.id.tab_mall).setIcon(R.mipmap.nav_zp_nor);
        navigation.getMenu().findItem(R.id.tab_fz).setIcon(R.mipmap.nav_my_nor);
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of finishing, and super is not called, so this
        // activity stays alive behind it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_main;
    }

    @Override
    public CompanyInfoPresent newP() {
        return new CompanyInfoPresent();
    }

    /**
     * Because super is skipped, no view or fragment state is saved; a recreated activity starts
     * from initData's freshly added task fragment.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 切换tab页面
     */
    private void showFragment(int index) {
        // Index 0 swaps no fragment here; what appears depends on auditDetail receiving the
        // company details.
        if (index == 0) {
            //请求数据
            getP().companyDetail(PreManager.instance(context).getCompanyId());
        } else if (index == 1) {
            //招聘
            if (taskFragment == null) {
                taskFragment = new CompanyTaskFragment();
            }
            switchContent(taskFragment);
        } else if (index == 2) {
            //个人中心
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            switchContent(mineFragment);
        }
    }

    private FragmentManager fragmentManager;

    private void setDefaultFragment(Fragment fragment) {
        // Stores the manager and the visible fragment that switchContent depends on.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_main, fragment).commit();
        this.fragment = fragment;
    }

    /**
     * The fragment currently shown in fl_main; switchContent hides it before showing another.
     */
    Fragment fragment;

    /**
     * Fragments are hidden rather than removed, so their state survives tab switches. For example,
     * task to mine the first time hides task and adds mine. Going back from mine to task hides
     * mine and shows task. Asking for the current fragment does nothing.
     */
    public void switchContent(Fragment fragment) {
        if (this.fragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                transaction.hide(this.fragment).add(R.id.fl_main, fragment).commit();
            } else {
                transaction.hide(this.fragment).show(fragment).commit();
            }
            this.fragment = fragment;
        }
    }

    //返回业务逻辑
    public void auditDetail(boolean isSuccess, CompanyBean companyBean, NetError error) {
        if (isSuccess) {
            //成功
            if (companyBean.getCode() == 1) {
                //非空
                if (companyBean.getData() != null) {
                    auditStatus = companyBean.getData().getAuditStatus();
                    // Saved before branching, so any status value is stored, even one that matches
                    // none of the branches below.
                    PreManager.instance(context).saveAuditStatus(auditStatus);
                    //未认证
                    if (auditStatus == 1) {
                        //切换到招聘 并跳转到认证界面
                        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
                        readyGo(CompanyCertificationActivity.class);
                    } else if (auditStatus == 2) {
                        //切换到招聘 并提示认证中
                        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
                        showToast(context, "公司信息正在审核，请耐心等待", 1);
                    } else if (auditStatus == 4) {
                        //切换到招聘 提示审核失败并跳转到认证界面
                        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
                        showToast(context, "公司信息审核失败，请重新提交", 1);
                        readyGo(CompanyCertificationActivity.class);
                    } else if (auditStatus == 3) {
                        //认证成功切换fragment
                        if (companyInfoFragment == null) {
                            companyInfoFragment = new CompanyInfoFragment();
                        }
                        switchContent(companyInfoFragment);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to mineFragment, whatever the request code, and super is not called.
        mineFragment.onActivityResult(requestCode,resultCode,data);
    }
}
