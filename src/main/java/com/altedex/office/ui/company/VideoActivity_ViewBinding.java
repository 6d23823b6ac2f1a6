/*
 * Connects VideoActivity's title and video fields to views in its layout and sends taps on the
 * back icon to onViewClicked. unbind clears both again, and it may run only once per binding.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View titleBackView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // The one-argument form searches the window's decor view, so it needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener ignores clicks that arrive before its reset, which it posts to the
    // main thread after a handled click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // target is cleared first, so a second unbind() throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.videoView = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
