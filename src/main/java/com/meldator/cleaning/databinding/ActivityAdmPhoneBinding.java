/*
 * Typed holder for the views of layout activity_adm_phone: a letter side bar, a list and a delete
 * text as final fields. inflate builds the layout through the default binding component; bind
 * wraps a root view already inflated from that layout.
 */
package com.meldator.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;
import com.meldator.cleaning.widget.view.azlist.AZWaveSideBarView;

public abstract class ActivityAdmPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView tvDelete;

  /**
   * Takes views already found by the concrete subclass; the fields follow the alphabetical order
   * of the parameters, not the layout's order.
   */
  protected ActivityAdmPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AZWaveSideBarView barList, RecyclerView recyclerList, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barList = barList;
    this.recyclerList = recyclerList;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ActivityAdmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAdmPhoneBinding>inflateInternal(inflater, R.layout.activity_adm_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityAdmPhoneBinding bind(@NonNull View view) {
    // The view must be the root of activity_adm_phone, or the cast fails.
    return (ActivityAdmPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_adm_phone);
  }
}
