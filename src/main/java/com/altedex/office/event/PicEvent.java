package com.altedex.office.event;

import android.util.SparseArray;
import android.widget.ImageView;

/**
 * A tapped picture and the picture views on screen, keyed by position, for the image viewer.
 */
public class PicEvent {

    ImageView view;
    SparseArray<ImageView> mVisiblePictureList;

    public PicEvent(ImageView view, SparseArray<ImageView> mVisiblePictureList) {
        this.view = view;
        this.mVisiblePictureList = mVisiblePictureList;
    }

    public ImageView getView() {
        return view;
    }

    public SparseArray<ImageView> getmVisiblePictureList() {
        return mVisiblePictureList;
    }
}
