/*
 * Declares the typed view holder for the PC side-menu layout. Its public final fields expose the
 * nineteen views the layout_sidemenu_pc layout provides, and the bindable mFrag holds the
 * PCSideMenuFragment whose state and click handlers the layout uses. The static inflate overloads
 * create that layout and bind it, while the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil's default component. The concrete binding supplies setFrag and decides what a
 * new fragment triggers.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment;

public abstract class LayoutSidemenuPcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavoriteAddIcon;

  @NonNull
  public final LinearLayout llChildMode;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llFavoriteAdd;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llInitPassword;

  @NonNull
  public final LinearLayout llLiveScreen;

  @NonNull
  public final LinearLayout llReportBlock;

  @NonNull
  public final LinearLayout llReportLiveScreen;

  @NonNull
  public final LinearLayout llReportMonitor;

  @NonNull
  public final LinearLayout llReportToday;

  @NonNull
  public final LinearLayout llReportUsedTime;

  @NonNull
  public final LinearLayout llSettingBlocked;

  @NonNull
  public final LinearLayout llSettingTimeInternet;

  @NonNull
  public final LinearLayout llSettingTimePC;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout scrollContents;

  @NonNull
  public final TextView tvFavoriteAdd;

  @NonNull
  public final TextView tvSideBadge;

  @Bindable
  protected PCSideMenuFragment mFrag;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete
   * side-menu binding passes 1 for its single ObservableField. The views are stored exactly as
   * passed, in the order the concrete binding picks them from its bindings array.
   */
  protected LayoutSidemenuPcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavoriteAddIcon, LinearLayout llChildMode, LinearLayout llFavorite,
      LinearLayout llFavoriteAdd, LinearLayout llHelp, LinearLayout llInitPassword,
      LinearLayout llLiveScreen, LinearLayout llReportBlock, LinearLayout llReportLiveScreen,
      LinearLayout llReportMonitor, LinearLayout llReportToday, LinearLayout llReportUsedTime,
      LinearLayout llSettingBlocked, LinearLayout llSettingTimeInternet,
      LinearLayout llSettingTimePC, ScrollView scroll, LinearLayout scrollContents,
      TextView tvFavoriteAdd, TextView tvSideBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavoriteAddIcon = ivFavoriteAddIcon;
    this.llChildMode = llChildMode;
    this.llFavorite = llFavorite;
    this.llFavoriteAdd = llFavoriteAdd;
    this.llHelp = llHelp;
    this.llInitPassword = llInitPassword;
    this.llLiveScreen = llLiveScreen;
    this.llReportBlock = llReportBlock;
    this.llReportLiveScreen = llReportLiveScreen;
    this.llReportMonitor = llReportMonitor;
    this.llReportToday = llReportToday;
    this.llReportUsedTime = llReportUsedTime;
    this.llSettingBlocked = llSettingBlocked;
    this.llSettingTimeInternet = llSettingTimeInternet;
    this.llSettingTimePC = llSettingTimePC;
    this.scroll = scroll;
    this.scrollContents = scrollContents;
    this.tvFavoriteAdd = tvFavoriteAdd;
    this.tvSideBadge = tvSideBadge;
  }

  /**
   * The concrete binding stores the fragment, marks it dirty and requests a rebind. Passing null
   * makes every click a no-op and shows the favorite-add views.
   */
  public abstract void setFrag(@Nullable PCSideMenuFragment frag);

  @Nullable
  public PCSideMenuFragment getFrag() {
    // Returns null until setFrag has been called, because mFrag is never initialised here.
    return mFrag;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With a non-null root and false,
   * root only supplies layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static LayoutSidemenuPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSidemenuPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout_sidemenu_pc resource and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<LayoutSidemenuPcBinding>inflateInternal(inflater, R.layout.layout_sidemenu_pc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSidemenuPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSidemenuPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, matching the parent-less overload above.
    return ViewDataBinding.<LayoutSidemenuPcBinding>inflateInternal(inflater, R.layout.layout_sidemenu_pc, null, false, component);
  }

  public static LayoutSidemenuPcBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere, for example by setContentView. The view must
    // be the root of a layout_sidemenu_pc tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSidemenuPcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns a plain ViewDataBinding, hence
    // the cast.
    return (LayoutSidemenuPcBinding)bind(component, view, R.layout.layout_sidemenu_pc);
  }
}
