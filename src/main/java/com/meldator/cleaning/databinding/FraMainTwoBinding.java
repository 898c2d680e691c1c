/*
 * Exposes the views of the fra_main_two layout through final typed fields and provides the
 * standard inflate and bind factories. The fields are four ConstraintLayouts, each sharing its
 * name suffix with a TextView (conImage with tvImage and so on), plus a FrameLayout and a
 * StatusBarView. inflate creates a new tree from R.layout.fra_main_two, while bind wraps an
 * existing one. Forms without a component argument supply DataBindingUtil's default, and a
 * subclass passes the located views into the protected constructor.
 */
package com.meldator.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.StatusBarView;
import com.meldator.cleaning.R;

public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conDown;

  @NonNull
  public final ConstraintLayout conImage;

  @NonNull
  public final ConstraintLayout conPhone;

  @NonNull
  public final ConstraintLayout conVideo;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final StatusBarView statusBarView3;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVideo;

  /**
   * Parameters follow alphabetical field order, so the con views come first and the tv views last.
   * A subclass must keep each ConstraintLayout and TextView in its named slot, since swaps among
   * parameters of the same type still compile.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conDown, ConstraintLayout conImage, ConstraintLayout conPhone,
      ConstraintLayout conVideo, FrameLayout container5, StatusBarView statusBarView3,
      TextView tvDown, TextView tvImage, TextView tvPhone, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conDown = conDown;
    this.conImage = conImage;
    this.conPhone = conPhone;
    this.conVideo = conVideo;
    this.container5 = container5;
    this.statusBarView3 = statusBarView3;
    this.tvDown = tvDown;
    this.tvImage = tvImage;
    this.tvPhone = tvPhone;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true the new tree is added to
    // root, and the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  public static FraMainTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
