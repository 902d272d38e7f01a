/*
 * Declares the binding type for layout_livescreen_detail, which has no bound variables and exposes
 * five views directly: next and previous image buttons, the navigation row, a created-at text view
 * and a ViewPager2. A subclass passes these views into the constructor. The static inflate and
 * bind methods create instances from the layout through ViewDataBinding helpers, defaulting to
 * DataBindingUtil's default component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutLivescreenDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final TextView textViewCreatedAt;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each view argument is stored as given in a public final field, so callers reach the views
   * through the binding and the references never change after construction.
   */
  protected LayoutLivescreenDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnNext, ImageButton btnPrev, LinearLayout layoutNavigation,
      TextView textViewCreatedAt, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.layoutNavigation = layoutNavigation;
    this.textViewCreatedAt = textViewCreatedAt;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutLivescreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false, root only provides layout parameters
    // and attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLivescreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLivescreenDetailBinding>inflateInternal(inflater, R.layout.layout_livescreen_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLivescreenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLivescreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutLivescreenDetailBinding>inflateInternal(inflater, R.layout.layout_livescreen_detail, null, false, component);
  }

  public static LayoutLivescreenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLivescreenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of layout_livescreen_detail, the layout id
    // handed to the helper.
    return (LayoutLivescreenDetailBinding)bind(component, view, R.layout.layout_livescreen_detail);
  }
}
