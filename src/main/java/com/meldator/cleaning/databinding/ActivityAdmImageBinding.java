/*
 * Typed holder for the views of layout activity_adm_image, exposing its container, recycler and
 * delete text as final fields. inflate builds the layout through the default binding component;
 * bind wraps a view that was already inflated from that same layout.
 */
package com.meldator.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;

public abstract class ActivityAdmImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDelete;

  /**
   * Receives the views already found by the concrete subclass and only stores them.
   */
  protected ActivityAdmImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recycler, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ActivityAdmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAdmImageBinding>inflateInternal(inflater, R.layout.activity_adm_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdmImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityAdmImageBinding bind(@NonNull View view) {
    // The view must come from activity_adm_image; the cast fails if the lookup yields another
    // binding type.
    return (ActivityAdmImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_adm_image);
  }
}
