/*
 * Abstract binding for the settings layout: it holds the bound views and two bindable variables,
 * the current version string and the SettingsActivity, whose setters a subclass implements. The
 * static inflate and bind helpers all end in the library's inflateInternal or bind with
 * R.layout.activity_settings. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.settings.SettingsActivity;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final CheckBox cbAutoLogin;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUpdateEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getCurrentVersion. Only the abstract setter changes it, so the subclass decides
   * how a new value reaches the views.
   */
  @Bindable
  protected String mCurrentVersion;

  @Bindable
  protected SettingsActivity mAct;

  /**
   * _localFieldCount goes straight to the base class. The view arguments are kept as final public
   * fields so callers can reach the views directly.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdate, CheckBox cbAutoLogin, LinearLayout llUpdate,
      LinearLayout llUpdateEmpty, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.cbAutoLogin = cbAutoLogin;
    this.llUpdate = llUpdate;
    this.llUpdateEmpty = llUpdateEmpty;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setCurrentVersion(@Nullable String currentVersion);

  @Nullable
  public String getCurrentVersion() {
    return mCurrentVersion;
  }

  public abstract void setAct(@Nullable SettingsActivity act);

  @Nullable
  public SettingsActivity getAct() {
    return mAct;
  }

  /**
   * Passes the parent and attachToRoot through unchanged and fills in the default component.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps an already inflated view. The cast in the overload below expects that view to come from
   * activity_settings.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
