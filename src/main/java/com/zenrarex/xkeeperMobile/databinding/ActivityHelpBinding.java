/*
 * Gives typed access to the help screen's layout: the abstract class holds the views that have IDs
 * (page indicator, recycler view, toolbar and two text views) and a bindable HelpActivity
 * reference. Its static factories either inflate R.layout.activity_help or bind a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that same layout ID, and the library returns the concrete binding that fills these fields.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.HelpActivity;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final MultiSnapRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCRMNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Activity whose click handlers the concrete binding calls; getAct reads it back, and it is
   * written only through the subclass's setAct.
   */
  @Bindable
  protected HelpActivity mAct;

  /**
   * Stores the view references the subclass looked up from the inflated root; _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator, MultiSnapRecyclerView recyclerView, Toolbar toolbar,
      TextView tvCRMNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCRMNumber = tvCRMNumber;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable HelpActivity act);

  @Nullable
  public HelpActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers that don't pass one get whatever
    // component was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached (root null, attachToRoot false), so the
    // caller must add getRoot() to a container or pass it to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_help; the cast holds only when the library maps
    // that layout ID to a subclass of this type.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
