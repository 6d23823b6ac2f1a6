/*
 * Loads each picture URL from the network into its item view and keeps a map of which ImageView
 * currently shows which position, so a tap can pass along the tapped image together with every
 * picture in view.
 */
package com.altedex.office.ui.company;

import android.util.SparseArray;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.event.PicEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The company's pictures; a tap posts a PicEvent with the tapped image and the images on screen,
 * which opens the full-screen viewer.
 */
public class CompanyInfoPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keyed by layout position; because stale keys are removed on rebind, a recycled ImageView
     * sits under at most one key.
     */
    private final SparseArray<ImageView> visiblePictures = new SparseArray<>();

    public CompanyInfoPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_company_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ILFactory.getLoader().loadNet(ivPic, item, null);
        // SparseArray.indexOfValue compares by identity, so this finds the same ImageView still
        // filed under its previous position; e.g. a view moving from position 0 to 7 ends up only
        // under key 7.
        int old = visiblePictures.indexOfValue(ivPic);
        if (old >= 0) {
            visiblePictures.removeAt(old);
        }
        visiblePictures.put(helper.getLayoutPosition(), ivPic);
        // The listener is replaced on every bind, so a tap always reports the image bound most
        // recently.
        ivPic.setOnClickListener(v -> EventBus.getDefault().post(new PicEvent(ivPic, visiblePictures)));
    }
}
