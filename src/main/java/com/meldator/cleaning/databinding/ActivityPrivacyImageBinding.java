/*
 * Binds the activity_privacy_image layout: it exposes the layout's container frame, add image and
 * recycler list as final fields, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Each factory passes the default binding component
 * from DataBindingUtil. The views themselves are found in ActivityPrivacyImageBindingImpl, which
 * hands them to the protected constructor.
 */
package com.meldator.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;

public abstract class ActivityPrivacyImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Called only by a subclass that has already located the three views in the inflated tree, so
   * every field is set once and never changes.
   */
  protected ActivityPrivacyImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivAdd, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAdd = ivAdd;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityPrivacyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_privacy_image and returns its binding; attachToRoot decides
    // whether the new view is added to root or only uses root for layout parameters.
    return ViewDataBinding.<ActivityPrivacyImageBinding>inflateInternal(inflater, R.layout.activity_privacy_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attach, the returned root view has no parent, so the caller must add
    // it to a window or group.
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from this layout; the cast relies on the view coming from
   * activity_privacy_image.
   */
  public static ActivityPrivacyImageBinding bind(@NonNull View view) {
    return (ActivityPrivacyImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_privacy_image);
  }
}
