// Stand-in for youth Banner 1.4 (com.youth.banner), which no registry here serves: how a page view is made and filled.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
