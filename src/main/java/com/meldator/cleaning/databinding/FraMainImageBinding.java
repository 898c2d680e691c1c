/*
 * Gives typed access to the single RecyclerView in the fra_main_image layout, along with the
 * factory methods that produce the binding. The inflate overloads build a fresh view tree from
 * R.layout.fra_main_image, and bind wraps a tree that was already inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variant that does the work. The class is abstract, so a subclass supplies the view through the
 * protected constructor.
 */
package com.meldator.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;

public abstract class FraMainImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected FraMainImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    // The local field count goes to ViewDataBinding, which sizes its set of observed fields from
    // it. The RecyclerView is kept in a final field, so it stays the same view for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FraMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainImageBinding>inflateInternal(inflater, R.layout.fra_main_image, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller attaches the
    // root itself.
    return ViewDataBinding.<FraMainImageBinding>inflateInternal(inflater, R.layout.fra_main_image, null, false, component);
  }

  public static FraMainImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainImageBinding)bind(component, view, R.layout.fra_main_image);
  }
}
