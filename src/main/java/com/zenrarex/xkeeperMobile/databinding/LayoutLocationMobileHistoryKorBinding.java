/*
 * Declares the typed view holder for the layout_location_mobile_history_kor layout, built on the
 * Android data binding library. Each view given an id in that layout is exposed as a final field.
 * Two bindable variables, the tab fragment and the view model, are kept in protected fields that
 * the concrete subclass reads when it refreshes the views. The static inflate and bind methods
 * hand the layout resource to the library, which creates the concrete subclass and returns it
 * typed as this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryKorTab;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryVM;
import com.kakao.vectormap.MapView;

/**
 * Abstract so that setVm and setFrag can be written by the subclass, which must also mark the
 * matching dirty bits and schedule a rebind.
 */
public abstract class LayoutLocationMobileHistoryKorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnHandle;

  @NonNull
  public final TextView btnLabel;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final MapView kakaoMapView;

  @NonNull
  public final ConstraintLayout layoutBottomHandle;

  @NonNull
  public final ConstraintLayout layoutBottomList;

  @NonNull
  public final ConstraintLayout layoutBtnAsc;

  @NonNull
  public final ConstraintLayout layoutBtnDesc;

  @NonNull
  public final LinearLayout layoutHandleBackground;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by the bound expressions and click handlers; it may be null, and those handlers then do
   * nothing.
   */
  @Bindable
  protected MobileLocationHistoryKorTab mFrag;

  @Bindable
  protected MobileLocationHistoryVM mVm;

  /**
   * Receives views already located by the library's mapBindings pass; _localFieldCount is the
   * number of observable values the subclass watches, five for this layout.
   */
  protected LayoutLocationMobileHistoryKorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnHandle, TextView btnLabel,
      CircularProgressIndicator circularProgress, MapView kakaoMapView,
      ConstraintLayout layoutBottomHandle, ConstraintLayout layoutBottomList,
      ConstraintLayout layoutBtnAsc, ConstraintLayout layoutBtnDesc,
      LinearLayout layoutHandleBackground, LinearLayout layoutMap, LinearLayout llDivider,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHandle = btnHandle;
    this.btnLabel = btnLabel;
    this.circularProgress = circularProgress;
    this.kakaoMapView = kakaoMapView;
    this.layoutBottomHandle = layoutBottomHandle;
    this.layoutBottomList = layoutBottomList;
    this.layoutBtnAsc = layoutBtnAsc;
    this.layoutBtnDesc = layoutBtnDesc;
    this.layoutHandleBackground = layoutHandleBackground;
    this.layoutMap = layoutMap;
    this.llDivider = llDivider;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the fragment before scheduling a rebind, so getFrag returns the new
   * value even before the views update.
   */
  public abstract void setFrag(@Nullable MobileLocationHistoryKorTab frag);

  @Nullable
  public MobileLocationHistoryKorTab getFrag() {
    return mFrag;
  }

  public abstract void setVm(@Nullable MobileLocationHistoryVM vm);

  @Nullable
  public MobileLocationHistoryVM getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static LayoutLocationMobileHistoryKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the other inflate methods reach the same
   * inflateInternal call.
   */
  @NonNull
  @Deprecated
  public static LayoutLocationMobileHistoryKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationMobileHistoryKorBinding>inflateInternal(inflater, R.layout.layout_location_mobile_history_kor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutLocationMobileHistoryKorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileHistoryKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationMobileHistoryKorBinding>inflateInternal(inflater, R.layout.layout_location_mobile_history_kor, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view must come from
   * layout_location_mobile_history_kor, because the cast relies on that.
   */
  public static LayoutLocationMobileHistoryKorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocationMobileHistoryKorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutLocationMobileHistoryKorBinding)bind(component, view, R.layout.layout_location_mobile_history_kor);
  }
}
