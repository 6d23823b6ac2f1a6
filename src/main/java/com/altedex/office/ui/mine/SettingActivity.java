/*
 * Fills the screen from the stored role and the size of the app's cache directory, then reacts to
 * clicks. Clearing empties the cache directory and shows its new size. Switching identity and
 * logging out both go through logOut. Cancelling asks for confirmation before the presenter sends
 * the user and company ids. cancelAccount handles the reply and logs out only on code 1. size and
 * delete walk the directory tree recursively.
 */
package com.altedex.office.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.present.mine.SettingPresent;
import com.altedex.office.ui.company.SelectedUserActivity;

import java.io.File;

/**
 * Settings: the app's cache size and clearing, the current identity, switching identity or
 * logging out (both clear the session and return to the role choice), and cancelling the account.
 */
public class SettingActivity extends XActivity<SettingPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cacheNum)
    TextView tvCacheNum;
    @BindView(R.id.tv_userType)
    TextView tvUserType;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        // State 1 is labelled as job seeker; every other value is labelled as recruiter.
        tvUserType.setText(PreManager.instance(context).getState() == 1 ? "当前身份：求职者" : "当前身份：招聘方");
        // formatFileSize turns the byte total into a localized size with a unit.
        tvCacheNum.setText(Formatter.formatFileSize(context, size(getCacheDir())));
    }

    @Override
    public SettingPresent newP() {
        return new SettingPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_setting;
    }

    @OnClick({R.id.iv_title_back, R.id.rl_clear_cache, R.id.rl_log_out, R.id.tv_switch, R.id.btn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_clear_cache:
                delete(getCacheDir());
                // The size is measured again after deleting, because files that could not be
                // deleted still count.
                tvCacheNum.setText(Formatter.formatFileSize(context, size(getCacheDir())));
                showToast(context, "清除成功", 0);
                break;
            case R.id.rl_log_out:
            // Both ids fall through to the same logout.
            case R.id.tv_switch:
                logOut();
                break;
            case R.id.btn_out:
                // Nothing is sent unless the positive button is pressed; the negative button just
                // closes the dialog.
                new AlertDialog.Builder(context).setMessage("注销后账号将无法使用，确定注销吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            showSweetDialog(context);
                            getP().cancelAccount(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId());
                        }).show();
                break;
        }
    }

    public void cancelAccount(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                hideSweetDialog(0, "");
                showToast(context, "注销成功", 0);
                // After a successful cancellation, the local session is cleared the same way as in
                // a logout.
                logOut();
            } else {
                hideSweetDialog(1, "");
                showToast(context, model.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            showToast(context, "服务器异常，请稍后再试", 1);
        }
    }

    /**
     * Clears the session and opens the role choice as a new task, so the main screen below is
     * closed too.
     */
    private void logOut() {
        // The session values are overwritten with empty strings rather than removed.
        PreManager.instance(context).saveUserId("");
        PreManager.instance(context).saveCompanyId("");
        PreManager.instance(context).saveToken("");
        startActivity(new Intent(context, SelectedUserActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Sums file lengths over the whole tree, where a directory counts only by its contents. For
     * example, a directory holding files of 100 and 200 bytes plus a subdirectory with 50 bytes
     * gives 350.
     */
    private static long size(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the path is not a readable directory, and that case adds 0.
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    /**
     * Deletes what the directory holds, keeping the directory itself.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            delete(child);
            // Each child is deleted after its contents, because File.delete fails on a non-empty
            // directory. The result of each delete is not checked.
            child.delete();
        }
    }
}
