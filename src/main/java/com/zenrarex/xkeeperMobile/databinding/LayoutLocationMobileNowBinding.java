/*
 * Declares the typed view holder for the layout_location_mobile_now layout. The edit text with an
 * id is a public field, and the fragment is a bindable variable that the subclass sets. The static
 * inflate and bind methods return the instance the library creates, typed as this class.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationNowTab;

public abstract class LayoutLocationMobileNowBinding extends ViewDataBinding {
  @NonNull
  public final EditText editMessage;

  @Bindable
  protected MobileLocationNowTab mFrag;

  /**
   * _localFieldCount is the number of observed values, zero for this layout.
   */
  protected LayoutLocationMobileNowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMessage = editMessage;
  }

  /**
   * Written by the subclass, which stores the fragment and schedules a rebind.
   */
  public abstract void setFrag(@Nullable MobileLocationNowTab frag);

  @Nullable
  public MobileLocationNowTab getFrag() {
    return mFrag;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the root
   * view.
   */
  @NonNull
  public static LayoutLocationMobileNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationMobileNowBinding>inflateInternal(inflater, R.layout.layout_location_mobile_now, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static LayoutLocationMobileNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationMobileNowBinding>inflateInternal(inflater, R.layout.layout_location_mobile_now, null, false, component);
  }

  /**
   * The view must be an inflated layout_location_mobile_now root, because the cast relies on that.
   */
  public static LayoutLocationMobileNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocationMobileNowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutLocationMobileNowBinding)bind(component, view, R.layout.layout_location_mobile_now);
  }
}
