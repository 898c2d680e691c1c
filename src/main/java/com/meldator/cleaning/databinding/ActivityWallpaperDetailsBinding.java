/*
 * Binds the activity_wallpaper_details layout: it exposes the back image and the large image as
 * final fields. Its static factories inflate the layout or attach to a view that is already
 * inflated, using the default binding component. ActivityWallpaperDetailsBindingImpl locates the
 * views and hands them to the protected constructor.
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

import com.meldator.cleaning.R;

public abstract class ActivityWallpaperDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  /**
   * Subclasses pass views they have already found, so both fields are final and set once.
   */
  protected ActivityWallpaperDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_wallpaper_details, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityWallpaperDetailsBinding>inflateInternal(inflater, R.layout.activity_wallpaper_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view without a parent, which the caller must attach.
    return inflate(inflater, null, false);
  }

  public static ActivityWallpaperDetailsBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from activity_wallpaper_details.
    return (ActivityWallpaperDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallpaper_details);
  }
}
