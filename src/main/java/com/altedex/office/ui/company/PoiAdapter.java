package com.altedex.office.ui.company;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.LocationBean;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    public PoiAdapter(@Nullable List<LocationBean> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        // Only the address is shown, which PoiActivity fills with the district followed by the address.
        helper.setText(R.id.tv, item.getAddress());
    }
}
