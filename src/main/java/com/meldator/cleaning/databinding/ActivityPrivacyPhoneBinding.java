/*
 * Binds the activity_privacy_phone layout: it exposes the add image and the recycler list as final
 * fields. Its static factories inflate the layout or attach to a view that is already inflated,
 * each using the default binding component. ActivityPrivacyPhoneBindingImpl finds the views and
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
import androidx.recyclerview.widget.RecyclerView;

import com.meldator.cleaning.R;

public abstract class ActivityPrivacyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Only a subclass that has already located ivAdd and recyclerList calls this, so the fields are
   * final and set exactly once.
   */
  protected ActivityPrivacyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static ActivityPrivacyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_privacy_phone; root may be null, and attachToRoot decides whether
    // the result is added to it.
    return ViewDataBinding.<ActivityPrivacyPhoneBinding>inflateInternal(inflater, R.layout.activity_privacy_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent, so the caller attaches it, for example as an activity's
    // content.
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyPhoneBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_privacy_phone.
    return (ActivityPrivacyPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_privacy_phone);
  }
}
