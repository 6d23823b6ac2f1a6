// Stand-in for ImageWatcher (byc.imagewatcher), which no registry here serves: only the members the app
// uses. A full-screen black view paging through the given images; a tap or back closes it.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    private final ViewPager pager;
    private Loader loader;
    private int errorImageRes;
    private OnStateChangedListener listener;
    private ImageView clicked;
    private List<Uri> uris = new ArrayList<>();
    Runnable onClose;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setLoader(Loader loader) {
        this.loader = loader;
    }

    void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    void show(ImageView clicked, int position, List<Uri> uris) {
        this.clicked = clicked;
        this.uris = new ArrayList<>(uris);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ImageWatcher.this.uris.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.setOnClickListener(v -> close());
                container.addView(page);
                loader.load(getContext(), ImageWatcher.this.uris.get(index), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        page.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        page.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) page.setImageDrawable(errorDrawable);
                        else if (errorImageRes != 0) page.setImageResource(errorImageRes);
                    }
                });
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        // Unlike the library, this stub has no enter animation: it reports the displaying state
        // once, with an animated value of 1, as soon as the pager is set. The public ImageWatcher
        // animates the image in from the clicked thumbnail and sends intermediate values to
        // onStateChangeUpdate.
        notifyState(position, 1f, STATE_ENTER_DISPLAYING);
    }

    boolean isShowing() {
        return getVisibility() == VISIBLE && getParent() != null;
    }

    void close() {
        if (!isShowing()) return;
        int position = pager.getCurrentItem();
        // Unlike the library, this stub has no exit animation: it hides and detaches the view at
        // once, then sends a single hiding update with value 0. The public ImageWatcher animates
        // the image back toward its thumbnail before hiding.
        setVisibility(GONE);
        ((ViewGroup) getParent()).removeView(this);
        if (onClose != null) onClose.run();
        notifyState(position, 0f, STATE_EXIT_HIDING);
    }

    private void notifyState(int position, float value, int state) {
        if (listener == null) return;
        Uri uri = position < uris.size() ? uris.get(position) : null;
        listener.onStateChangeUpdate(this, clicked, position, uri, value, state);
        listener.onStateChanged(this, position, uri, state);
    }
}
