// Part of the XDroidMvp stand-in: the fork's dialog, toast and popup helpers shared by XActivity and XFragment.
// The "sweet dialog" is a progress dialog that turns into a success (type 0) or failure (type 1) message.
package cn.droidlover.xdroidmvp.mvp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

class XViews {
    private AlertDialog sweet;

    void showSweetDialog(Context context) {
        dismiss();
        sweet = new AlertDialog.Builder(context).setMessage("加载中...").setCancelable(false).create();
        sweet.show();
    }

    void hideSweetDialog(int type, String msg) {
        if (sweet == null) return;
        Context context = sweet.getContext();
        dismiss();
        if (!TextUtils.isEmpty(msg)) {
            sweet = new AlertDialog.Builder(context).setTitle(type == 0 ? "成功" : "失败").setMessage(msg)
                    .setPositiveButton("确定", null).create();
            sweet.show();
        }
    }

    void dismiss() {
        if (sweet != null && sweet.isShowing()) sweet.dismiss();
        sweet = null;
    }

    static void toast(Context context, String msg, int type) {
        Toast.makeText(context, msg, type == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    static PopupWindow showPopDialog(View content, View anchor) {
        PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return pop;
    }

    static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
