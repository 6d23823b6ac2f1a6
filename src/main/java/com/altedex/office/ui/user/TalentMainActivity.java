/*
 * Hosts the talent-side home screen: a bottom bar switching a task list, the user's resume and a
 * personal page inside fl_main, plus background work. initData shows the task fragment first,
 * starts a five-second poll that asks the presenter for pushed messages unless WelcomeActivity is
 * on top, and registers a JPush alias until a saved flag says it succeeded. Presenter results
 * return through pushList and resumeDetail; the resume tab appears only after resumeDetail finds a
 * user name, otherwise the user is sent to ResumeEditActivity. Fragments are made lazily, added
 * once, then hidden and shown, and switchContent relies on setDefaultFragment having set
 * fragmentManager and fragment.
 */
package com.altedex.office.ui.user;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;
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
import com.altedex.office.event.GoTaskEvent;
import com.altedex.office.mobel.PushMsgBean;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.present.user.UserResumePresent;
import com.altedex.office.ui.mine.MessageActivity;
import com.altedex.office.ui.mine.MineFragment;
import com.altedex.office.ui.mine.PushMsgActivity;
import com.altedex.office.ui.mine.WelcomeActivity;
import com.altedex.office.util.BottomNavigationViewHelper;
import com.altedex.office.util.StringUtils;

import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalentMainActivity extends XMainActivity<UserResumePresent> {

    private String TAG = "TalentMain";
    private static final int MSG_SET_ALIAS = 1001;

    Fragment fragment;
    private FragmentManager fragmentManager;
    UserTaskFragment taskFragment;
    MineFragment mineFragment;
    ResumeFragment resumeFragment;
    /**
     * Static so other classes can reach the bar; onDestroy clears it only while it still points at
     * this activity's own view.
     */
    public static BottomNavigationViewEx navigation;
    /**
     * An intent extra of 1 opens MessageActivity right after setup; a missing extra reads as 0.
     */
    private int goMsg;

    @Override
    public int getLayoutId() {
        return R.layout.layout_talent_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goMsg = getIntent().getIntExtra("goMsg",0);
        navigation = findViewById(R.id.bnve);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        if (taskFragment == null) {
            taskFragment = new UserTaskFragment();
        }
        setDefaultFragment(taskFragment);
        // The selection listener is registered above, so choosing the second menu item here also
        // runs it and sets that tab's icons.
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        // The first poll runs after 5000 ms; from then on the runnable reschedules itself.
        handler.postDelayed(runnable, 5 * 1000);
        // Skipped once saveAlis(true) has been stored after a successful registration.
        if (!PreManager.instance(context).getAlis()) {
            setAlias();
        }
        if (goMsg == 1) {
            readyGo(MessageActivity.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved.
    }

    /**
     * The alias is "userId_" plus the stored user id, handed to mHandler so the JPush call runs
     * inside handleMessage.
     */
    private void setAlias() {
        String alias = "userId_" + PreManager.instance(context).getUserId();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 stores the flag so later launches skip registration; 6002 resends the same
            // alias after 60000 ms; any other code is only logged and the flag stays false, so the
            // next initData tries again.
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    PreManager.instance(context).saveAlis(true);
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };

    /**
     * The no-argument Handler is tied to the looper of the thread building the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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

    /**
     * Kept apart from mHandler so the poll and the alias retries can each be cancelled in
     * onDestroy.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduled before the check, so every run queues the next one 10 * 500 = 5000 ms
            // later until onDestroy removes it.
            handler.postDelayed(this, 10 * 500);

            if (!isWelcomeActivityTop()) {
                getP().pushList(PreManager.instance(context).getUserId());
            }
        }
    };

    public void pushList(boolean isSuccess, PushMsgBean data, NetError error) {
        // Only the first pushed message is opened, and data is read only when isSuccess is true.
        if (isSuccess && data.getCode() == 1){
            if (CollectionUtils.isNotEmpty(data.getData())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", data.getData().get(0));
                readyGo(PushMsgActivity.class, bundle);
            }
        }
    }

    /**
     * Returns true only when WelcomeActivity is the top activity of the first
     * running task.
     */
    private boolean isWelcomeActivityTop() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName().equals(WelcomeActivity.class.getName());
    }

    public void refreshItemIcon() {
        navigation.getMenu().findItem(R.id.tab_home).setIcon(R.mipmap.nav_jl_nor);
        navigation.getMenu().findItem(R.id.tab_mall).setIcon(R.mipmap.nav_zp_nor);
        navigation.getMenu().findItem(R.id.tab_fz).setIcon(R.mipmap.nav_my_nor);
    }

    @Override
    public void onBackPressed() {
        // Back opens the launcher instead of finishing, so the activity and its poll keep running.
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        refreshItemIcon();
        switch (item.getItemId()) {
            case R.id.tab_home:

                item.setIcon(R.mipmap.nav_jl_sel);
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
        return false;
    };

    @Override
    public UserResumePresent newP() {
        return new UserResumePresent();
    }

    /**
     * Being sticky, an event posted before registration is delivered as soon as onCreate
     * registers, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoTaskEvent event) {
        if (taskFragment == null) {
            taskFragment = new UserTaskFragment();
        }
        switchContent(taskFragment);
        // Selecting the second item runs the navigation listener as well, which brings the bar and
        // the shown fragment into line.
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        // A pending alias retry ends with the screen; the next start registers again.
        mHandler.removeCallbacksAndMessages(null);
        // The static bar is let go unless a newer home screen has already set its own.
        if (navigation == findViewById(R.id.bnve)) {
            navigation = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Positions outside 0 to 2 do nothing; fragments for 1 and 2 are built only on first use and
     * then reused.
     */
    private void showFragment(int position) {
        if (position == 0) {
            getP().resumeDetail(PreManager.instance(context).getUserId());
        } else if (position == 1) {
            if (taskFragment == null) {
                taskFragment = new UserTaskFragment();
            }
            switchContent(taskFragment);
        } else if (position == 2) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            switchContent(mineFragment);
        }
    }


    /**
     * An empty user name sends the bar back to the second tab and opens the editor instead of
     * showing the resume; data is read only when isSuccess is true.
     */
    public void resumeDetail(boolean isSuccess, ResumeBean data, NetError error) {
        if (isSuccess && data.getCode() == 1) {
            if (StringUtils.isEmpty(data.getData().getUserName())) {
                navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
                readyGo(ResumeEditActivity.class);
            } else {
                if (resumeFragment == null) {
                    resumeFragment = new ResumeFragment();
                }
                switchContent(resumeFragment);
            }
        }
    }

    /**
     * Adds the first fragment without hiding anything and records fragmentManager and fragment,
     * both of which switchContent needs.
     */
    private void setDefaultFragment(Fragment fragment) {
        this.fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.add(R.id.fl_main, fragment).commit();
        this.fragment = fragment;
    }


    /**
     * Moving from tasks to the personal page the first time hides tasks and adds the page; later
     * switches only hide and show. Asking for the current fragment does nothing.
     */
    public void switchContent(Fragment to) {
        if (fragment != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(fragment).add(R.id.fl_main, to).commit();
            } else {
                transaction.hide(fragment).show(to).commit();
            }
            fragment = to;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only mineFragment gets activity results, and only once it has been created.
        if (mineFragment != null) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
