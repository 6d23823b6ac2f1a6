// Stand-in for XDroidMvp's GlideLoader: loads images with Glide; also the youth Banner's image loader.
package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideLoader extends ImageLoader implements ILoader {

    @Override
    public void init(Context context) {
        Glide.get(context);
    }

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        load(Glide.with(target.getContext()).load(url), options).into(target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        load(Glide.with(target.getContext()).load(url), options).apply(RequestOptions.circleCropTransform()).into(target);
    }

    @Override
    public void loadResource(ImageView target, int resId, Options options) {
        load(Glide.with(target.getContext()).load(resId), options).into(target);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    private static <T> RequestBuilder<T> load(RequestBuilder<T> request, Options options) {
        if (options == null) return request;
        return request.placeholder(options.loadingResId).error(options.loadErrorResId);
    }
}
