package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * The PC side menu frame: a dimmed background and the menu panel that holds
 * PCSideMenuFragment. Both start hidden; Act.showSideMenu shows them.
 */
public abstract class SidemenuPcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sideMenu;

  @NonNull
  public final LinearLayout sideMenuBackground;

  protected SidemenuPcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sideMenu, LinearLayout sideMenuBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sideMenu = sideMenu;
    this.sideMenuBackground = sideMenuBackground;
  }

  @NonNull
  public static SidemenuPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidemenuPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SidemenuPcBinding>inflateInternal(inflater, R.layout.sidemenu_pc, root, attachToRoot, component);
  }

  @NonNull
  public static SidemenuPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidemenuPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SidemenuPcBinding>inflateInternal(inflater, R.layout.sidemenu_pc, null, false, component);
  }

  public static SidemenuPcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SidemenuPcBinding bind(@NonNull View view, @Nullable Object component) {
    return (SidemenuPcBinding)bind(component, view, R.layout.sidemenu_pc);
  }
}
