/*
 * Declares the binding type for the layout_guide_mobile_main layout, holding one bindable
 * MobileMainGuideDlg that a subclass sets through setFrag. Every static inflate and bind method
 * ends in a ViewDataBinding helper given R.layout.layout_guide_mobile_main. The shorter overloads
 * only add DataBindingUtil's default component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.guide.MobileMainGuideDlg;

public abstract class LayoutGuideMobileMainBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setFrag can write it. It stays null until set, and getFrag returns
   * it as stored.
   */
  @Bindable
  protected MobileMainGuideDlg mFrag;

  protected LayoutGuideMobileMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFrag(@Nullable MobileMainGuideDlg frag);

  @Nullable
  public MobileMainGuideDlg getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutGuideMobileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuideMobileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGuideMobileMainBinding>inflateInternal(inflater, R.layout.layout_guide_mobile_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGuideMobileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuideMobileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<LayoutGuideMobileMainBinding>inflateInternal(inflater, R.layout.layout_guide_mobile_main, null, false, component);
  }

  public static LayoutGuideMobileMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGuideMobileMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout_guide_mobile_main; the layout id tells the
    // helper which binding to build.
    return (LayoutGuideMobileMainBinding)bind(component, view, R.layout.layout_guide_mobile_main);
  }
}
