/*
 * Declares the typed handle to the activity_livescreen_viewer layout. It exposes the previous and
 * next image buttons, the toolbar, the date and title text views, and a PhotoViewPager. Two
 * bindable variables feed the layout: a title string and the PCLiveScreenViewerActivity that owns
 * the screen. Abstract setters leave change tracking to a subclass, while getters return the
 * stored values. The static inflate and bind factories all resolve through ViewDataBinding using
 * this layout's resource id.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity;
import com.zenrarex.xkeeperMobile.ui.widget.PhotoViewPager;

public abstract class ActivityLivescreenViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnLiveScreenNext;

  @NonNull
  public final ImageButton ibtnLiveScreenPrev;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLiveScreenDetailDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhotoViewPager viewPager;

  @Bindable
  protected String mTitle;

  /**
   * Holds the activity itself so the binding can read its observable image title and forward
   * button clicks to it.
   */
  @Bindable
  protected PCLiveScreenViewerActivity mAct;

  /**
   * Receives views already found in the inflated tree; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected ActivityLivescreenViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibtnLiveScreenNext, ImageButton ibtnLiveScreenPrev,
      Toolbar toolbar, TextView tvLiveScreenDetailDate, TextView tvTitle,
      PhotoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnLiveScreenNext = ibtnLiveScreenNext;
    this.ibtnLiveScreenPrev = ibtnLiveScreenPrev;
    this.toolbar = toolbar;
    this.tvLiveScreenDetailDate = tvLiveScreenDetailDate;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Abstract so the concrete binding can flag the views that depend on the activity for rebinding.
   */
  public abstract void setAct(@Nullable PCLiveScreenViewerActivity Act);

  @Nullable
  public PCLiveScreenViewerActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<ActivityLivescreenViewerBinding>inflateInternal(inflater, R.layout.activity_livescreen_viewer, null, false, component);
  }

  @NonNull
  public static ActivityLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivescreenViewerBinding>inflateInternal(inflater, R.layout.activity_livescreen_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivescreenViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from activity_livescreen_viewer, since the result is cast to
    // this type.
    return (ActivityLivescreenViewerBinding)bind(component, view, R.layout.activity_livescreen_viewer);
  }
}
