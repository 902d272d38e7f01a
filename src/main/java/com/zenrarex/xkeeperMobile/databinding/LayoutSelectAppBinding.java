/*
 * Declares typed fields for the app-selection dialog's views and two bindable variables, a title
 * string and a SelectAppDialog, and leaves their setters to a subclass. The static inflate
 * overloads create views from layout_select_app and return their binding. bind wraps views already
 * inflated from that layout. The forms without a component use the default binding component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog;

public abstract class LayoutSelectAppBinding extends ViewDataBinding {
  @NonNull
  public final EditText editLabel;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected SelectAppDialog mFrag;

  /**
   * Receives the views the subclass picks from its bindings array; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected LayoutSelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editLabel, LinearLayout layoutTitle, RecyclerView recyclerView,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLabel = editLabel;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Implementations record the title and request a rebind that writes it into tvDialogTitle;
   * getTitle returns the last value set, or null before any call.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setFrag(@Nullable SelectAppDialog frag);

  @Nullable
  public SelectAppDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or whether root only lends
    // layout parameters.
    return ViewDataBinding.<LayoutSelectAppBinding>inflateInternal(inflater, R.layout.layout_select_app, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectAppBinding>inflateInternal(inflater, R.layout.layout_select_app, null, false, component);
  }

  public static LayoutSelectAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectAppBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_select_app for the cast to hold.
    return (LayoutSelectAppBinding)bind(component, view, R.layout.layout_select_app);
  }
}
