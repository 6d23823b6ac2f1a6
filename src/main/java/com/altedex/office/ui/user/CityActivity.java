/*
 * Runs a two-level city picker. initData wires the letter side bar and the search box and asks for
 * the top-level list with "0". Each list reply in citys sets a pinyin letter on every city, sorts
 * the list and installs a fresh CityAdapter. Taps come back as SelectCityEvent over EventBus. The
 * first tap, while cityType is 0, stores that city and loads its children by cid. The next tap
 * posts SelectCityConfigEvent with the stored name and the tapped city, then closes. Events arrive
 * only while the activity is registered, from onCreate until onDestroy.
 */
package com.altedex.office.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.event.FilterResultEvent;
import com.altedex.office.event.SelectCityConfigEvent;
import com.altedex.office.event.SelectCityEvent;
import com.altedex.office.mobel.CityHead;
import com.altedex.office.mobel.CitysBean;
import com.altedex.office.present.user.CityPresent;
import com.altedex.office.util.CharacterParser;
import com.altedex.office.util.ITextWatcher;
import com.altedex.office.util.PinyinComparator;
import com.altedex.office.weight.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CityActivity extends XActivity<CityPresent> {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler_city)
    RecyclerView recyclerCity;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    CityAdapter adapter;
    List<CitysBean.Citys> cities = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    List<CityHead> heads = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance; initData resets it to 0 so that each
     * opening starts at the first level.
     */
    public static int cityType;
    String cityId;
    String cityName;

    @Override
    public void initData(Bundle savedInstanceState) {
        cityType = 0;
        // Keeps the side bar above the list so it is drawn on top and receives the touches.
        sidebar.bringToFront();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        recyclerCity.setLayoutManager(new LinearLayoutManager(this));

        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(letter -> {
            // Jumps to the first city with the touched letter. -1 means none, and nothing scrolls.
            // Until a list has arrived there is no adapter, and nothing scrolls either.
            int position = adapter == null ? -1 : adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                recyclerCity.getLayoutManager().scrollToPosition(position);
            }
        });

        editSearch.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, once a list has arrived. The outcome comes back as a
                // FilterResultEvent.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
        getP().citys("0");
    }

    @Override
    public CityPresent newP() {
        return new CityPresent();
    }

    public void citys(boolean status, CitysBean bean, NetError error) {
        // A failed reply or an empty list keeps the current list and adapter. On the second level
        // this leaves the first-level cities on screen while cityType is already 1, so the next
        // tap is taken as the final choice.
        if (status && bean.getCode() == 1) {
            if (CollectionUtils.isNotEmpty(bean.getData())) {
                cities = bean.getData();
                initData();
            }
        }
    }

    private void initData() {
        List<CitysBean.Citys> filterDateList = filledData(cities);
        Collections.sort(filterDateList, pinyinComparator);
        // A new adapter starts unfiltered, so text already in the search box is not applied to the
        // new list until it changes again.
        adapter = new CityAdapter(this, this, filterDateList);
        recyclerCity.setAdapter(adapter);
    }

    /**
     * Sets the sort letter on the same city objects it is given and collects them into a new list.
     * Each name must give a non-empty spelling, because substring(0, 1) throws on an empty one.
     * For example, a spelling starting "beijing" gives "B", and one starting with a digit gives
     * "#".
     */
    private List<CitysBean.Citys> filledData(List<CitysBean.Citys> date) {
        List<CitysBean.Citys> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            CitysBean.Citys sortModel = date.get(i);
            String pinyin = characterParser.getSelling(date.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Subscribe
    public void onEvent(FilterResultEvent event) {
        // The empty-state layout is visible only while the latest filter matched no city.
        if (event.isNull()) {
            ll_null.setVisibility(View.VISIBLE);
            for (int i = 0; i < heads.size(); i++) {
                if (heads.get(i).t != null) {
                    if (heads.get(i).t.getName().indexOf(editSearch.getText().toString()) != -1) {
                        adapter.getFilter().filter(editSearch.getText().toString());
                    }
                }
            }
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(SelectCityEvent event) {
        if (cityType == 0) {
            cityType = 1;
            // The first-level city is kept so that its name can go out with the final selection.
            cityId = "" + event.getCity().getCid();
            cityName = event.getCity().getName();
            // The reply replaces the list through citys, and the adapter is rebuilt with the child
            // cities.
            getP().citys(event.getCity().getCid());
        } else {
            EventBus.getDefault().post(new SelectCityConfigEvent(cityName, event.getCity()));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before the adapter's taps and filter results are posted;
        // otherwise no onEvent runs. It is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
