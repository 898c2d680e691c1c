/*
 * Binds the activity_video_play layout: it exposes the back image and the VideoView player as
 * final fields. Its static factories inflate the layout or bind to a view that is already
 * inflated, using the default binding component. ActivityVideoPlayBindingImpl finds both views and
 * passes them to the protected constructor.
 */
package com.meldator.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.meldator.cleaning.R;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView player;

  /**
   * Subclasses call this with views already taken from the inflated tree; both fields stay fixed
   * afterwards.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, VideoView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.player = player;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_video_play, optionally adding it to root when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root view has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    // Works only for a view from activity_video_play, or the cast fails.
    return (ActivityVideoPlayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_play);
  }
}
