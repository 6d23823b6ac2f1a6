// Stand-in for XDroidMvp's XFragment (the app's fork): inflates getLayoutId(), binds the views with
// ButterKnife, attaches the presenter, then calls initData; the fork's helpers come from XViews.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.droidlover.xstatecontroller.XStateController;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class XFragment<P> extends RxFragment {
    protected Activity context;
    private P p;
    private Unbinder unbinder;
    private final XViews views = new XViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        views.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p instanceof XPresent) ((XPresent<?>) p).detachV();
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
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
}
