// Stand-in for youth Banner 1.4's ImageLoaderInterface: makes and fills the banner's image views.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
