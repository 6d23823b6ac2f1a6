// Stand-in for XDroidMvp's ILoader: the image loading calls the app makes.
package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface ILoader {
    void init(Context context);

    void loadNet(ImageView target, String url, Options options);

    void loadCircle(String url, ImageView target, Options options);

    void loadResource(ImageView target, int resId, Options options);

    class Options {
        public int loadingResId;
        public int loadErrorResId;
    }
}
