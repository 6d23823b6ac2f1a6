/*
 * Picks a company location from map input tips. Each text change in the edit field sends an
 * asynchronous Inputtips query with the trimmed text. Its reply drops tips that have no
 * coordinates, turns the rest into LocationBean entries in the shared data list, and shows them
 * with a new PoiAdapter. Tapping an entry posts a POIEvent with that bean on the default EventBus
 * and closes the screen. The activity has no presenter.
 */
package com.altedex.office.ui.company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.event.POIEvent;
import com.altedex.office.mobel.LocationBean;
import com.altedex.office.util.ITextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class PoiActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit)
    TextInputEditText edit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PoiAdapter adapter;
    /**
     * Shared by the reply callback and the click listener. It is cleared at the start of every
     * accepted reply, and positions from the adapter index directly into it.
     */
    List<LocationBean> data = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("公司地点");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        edit.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                textChangeSearch(s);
            }
        });
    }

    private void textChangeSearch(CharSequence s) {
        // The trimmed keyword is captured by the listener and compared with the field's current
        // text when the reply arrives.
        String keyWord = s.toString().trim();
        //这里的第二个参数city，可以传市的名字，也可以传地址编码
        InputtipsQuery inputquery = new InputtipsQuery(keyWord, "");
        Inputtips inputTips = new Inputtips(context, inputquery);
        inputTips.setInputtipsListener((tipList, rCode) -> {
            // A reply for text that has changed since is dropped; the newer query's reply follows.
            if (!keyWord.equals(edit.getText().toString().trim())) {
                return;
            }
            try {
                // The list is cleared before rCode is checked, so a failed reply or an empty reply
                // leaves the list blank instead of showing stale results.
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Only rCode 1000 fills the list. Any other code leaves it cleared.
                if (rCode == 1000) {
                    if (CollectionUtils.isNotEmpty(tipList)) {
                        for (int j = 0; j < tipList.size(); j++) {
                            LocationBean bean = new LocationBean();
                            Tip tip = tipList.get(j);
                            // A keyword-only suggestion has no coordinates and no place to pick.
                            if (tip.getPoint() == null) {
                                continue;
                            }
                            bean.setLat(tip.getPoint().getLatitude());
                            bean.setLng(tip.getPoint().getLongitude());
                            // District and address are joined with no separator: a district "A"
                            // and an address "B" give "AB". setCity receives the tip's name.
                            bean.setAddress(tip.getDistrict() + tip.getAddress());
                            bean.setCity(tip.getName());
                            data.add(bean);
                        }

                        // Each accepted reply installs a new adapter over the same data list and
                        // attaches a new click listener.
                        adapter = new PoiAdapter(data);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Subscribers to POIEvent receive the chosen bean before the
                                // screen finishes.
                                EventBus.getDefault().post(new POIEvent(data.get(position)));

                                finish();
                            }
                        });

                    }
                }
            } catch (Exception e) {
                // Any exception thrown while the reply is being mapped or shown is caught here,
                // and the user sees an error toast.
                e.printStackTrace();
                showToast(context,"此地址不可选择",1);
            }

        });
        // The reply arrives later through the listener, and several requests may be in flight
        // while the user types.
        inputTips.requestInputtipsAsyn();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Object newP() {
        // There is no presenter, so getP must not be used in this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_poi_search;
    }


}
