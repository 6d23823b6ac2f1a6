// Stand-in for XDroidMvp's XActivity (the app's fork): sets the layout, binds the views with ButterKnife,
// attaches the presenter, then calls initData; the fork's helpers come from XViews.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import cn.droidlover.xstatecontroller.XStateController;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public abstract class XActivity<P> extends RxAppCompatActivity {
    protected Activity context;
    private P p;
    private final XViews views = new XViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);   // the views stay bound after the screen ends: its timers still set them
        }
        attachP();
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);

    protected P getP() {
        return p;
    }

    @SuppressWarnings("unchecked")
    private void attachP() {
        p = newP();
        if (p instanceof XPresent) ((XPresent<Object>) p).attachV(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p instanceof XPresent) ((XPresent<?>) p).detachV();
        views.dismiss();
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(Context context, String msg, int type) {
        XViews.toast(context, msg, type);
    }

    public void showSweetDialog(Context context) {
        views.showSweetDialog(context);
    }

    public void hideSweetDialog(int type, String msg) {
        views.hideSweetDialog(type, msg);
    }

    public void showEmpty(XStateController controller) {
        controller.showEmpty();
    }

    public void showContent(XStateController controller) {
        controller.showContent();
    }

    public PopupWindow showPopDialog(View content, View anchor) {
        return XViews.showPopDialog(content, anchor);
    }

    public boolean isWeixinAvilible(Context context) {
        return XViews.isInstalled(context, "com.tencent.mm");
    }
}
