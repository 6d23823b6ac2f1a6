// Stand-in for ImageWatcher (byc.imagewatcher)'s ImageWatcherHelper, which no registry here serves: puts
// an ImageWatcher over the activity's decor view; back closes it while it shows.
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher.OnStateChangedListener listener;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** The status bar height to keep clear when the activity draws under a translucent status bar. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows uris full screen, opening on the page of i (its key in imageGroupList). */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (watcher != null && watcher.isShowing()) watcher.close();
        int index = imageGroupList == null ? -1 : imageGroupList.indexOfValue(i);
        int position = index < 0 ? 0 : imageGroupList.keyAt(index);
        watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
        watcher.setErrorImageRes(errorImageRes);
        watcher.setOnStateChangedListener(listener);
        watcher.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            ImageWatcher shown = watcher;
            OnBackPressedCallback back = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    shown.close();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
            shown.onClose = back::remove;
        }
        watcher.show(i, position, urlList);
    }
}
