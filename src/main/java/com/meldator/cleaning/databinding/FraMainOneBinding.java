/*
 * Holds typed references to the views of the fra_main_one layout and the static entry points that
 * create the binding. The fields are 6 ConstraintLayouts, 2 FrameLayouts, 7 ImageViews, 3
 * LinearLayouts, 8 TextViews, a ProgressBar and a StatusBarView. A subclass locates these views
 * and hands them to the protected constructor. inflate produces a new tree from
 * R.layout.fra_main_one and bind adopts an existing one, both through ViewDataBinding helpers.
 * DataBindingUtil's default component is filled in when none is given.
 */
package com.meldator.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.StatusBarView;
import com.meldator.cleaning.R;

public abstract class FraMainOneBinding extends ViewDataBinding {
  /**
   * The constructor assigns each field once and every field is final, so a field refers to the
   * same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout con05;

  @NonNull
  public final ConstraintLayout con06;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView01;

  @NonNull
  public final ImageView imageView02;

  @NonNull
  public final ImageView imageView03;

  @NonNull
  public final ImageView imageView05;

  @NonNull
  public final ImageView imageView06;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  @NonNull
  public final TextView textView03;

  @NonNull
  public final TextView textView05;

  @NonNull
  public final TextView textView06;

  /**
   * This binding writes nothing to tvSurplus or tvUsed, because the implementation's
   * executeBindings only clears its flags. Any text these views show is set by the code holding
   * the binding.
   */
  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvUsed;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, which is why the
   * implementation picks each one out of its bindings array by index. With seven ImageView and
   * eight TextView parameters, a misplaced argument still compiles and binds the wrong view.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ConstraintLayout con02, ConstraintLayout con03,
      ConstraintLayout con04, ConstraintLayout con05, ConstraintLayout con06,
      FrameLayout container, FrameLayout container5, ImageView imageView, ImageView imageView01,
      ImageView imageView02, ImageView imageView03, ImageView imageView05, ImageView imageView06,
      ImageView imageView2, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, ProgressBar progress, StatusBarView statusBarView,
      TextView textView, TextView textView01, TextView textView02, TextView textView03,
      TextView textView05, TextView textView06, TextView tvSurplus, TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.con05 = con05;
    this.con06 = con06;
    this.container = container;
    this.container5 = container5;
    this.imageView = imageView;
    this.imageView01 = imageView01;
    this.imageView02 = imageView02;
    this.imageView03 = imageView03;
    this.imageView05 = imageView05;
    this.imageView06 = imageView06;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.progress = progress;
    this.statusBarView = statusBarView;
    this.textView = textView;
    this.textView01 = textView01;
    this.textView02 = textView02;
    this.textView03 = textView03;
    this.textView05 = textView05;
    this.textView06 = textView06;
    this.tvSurplus = tvSurplus;
    this.tvUsed = tvUsed;
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true the new tree is added to
    // root, and the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given inflater and returns the binding
    // created for its root, typed as this class.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the returned
    // root is not yet part of any hierarchy.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, null, false, component);
  }

  public static FraMainOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to construct over the existing view, and the
    // result is cast to this type.
    return (FraMainOneBinding)bind(component, view, R.layout.fra_main_one);
  }
}
