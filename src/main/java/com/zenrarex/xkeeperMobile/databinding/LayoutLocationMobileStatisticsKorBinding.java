/*
 * Declares the typed view handle for the _kor variant of the location statistics layout. It
 * exposes a map view, its LinearLayout container, a RecyclerView and a title TextView. It also
 * holds two bindable variables: a MobileLocationStatKorTab frag and a MobileLocationStatVM. The
 * inflate and bind overloads route to ViewDataBinding with layout_location_mobile_statistics_kor,
 * using the default component when none is passed. The concrete subclass supplies setFrag and
 * setVm.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationStatKorTab;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationStatVM;
import com.kakao.vectormap.MapView;

public abstract class LayoutLocationMobileStatisticsKorBinding extends ViewDataBinding {
  @NonNull
  public final MapView kakaoMapView;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvViewPagerTitle;

  /**
   * Written by the subclass's setFrag; the subclass reads it only when the button is clicked, not
   * while updating views.
   */
  @Bindable
  protected MobileLocationStatKorTab mFrag;

  /**
   * Source of the isSelectAll and statistics LiveData that the subclass observes.
   */
  @Bindable
  protected MobileLocationStatVM mVm;

  protected LayoutLocationMobileStatisticsKorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView kakaoMapView, LinearLayout layoutMap, RecyclerView recyclerView,
      TextView tvViewPagerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kakaoMapView = kakaoMapView;
    this.layoutMap = layoutMap;
    this.recyclerView = recyclerView;
    this.tvViewPagerTitle = tvViewPagerTitle;
  }

  public abstract void setFrag(@Nullable MobileLocationStatKorTab frag);

  @Nullable
  public MobileLocationStatKorTab getFrag() {
    return mFrag;
  }

  /**
   * The implementation marks the vm bit, so the next pass recomputes both visibility and the
   * selection state.
   */
  public abstract void setVm(@Nullable MobileLocationStatVM vm);

  @Nullable
  public MobileLocationStatVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutLocationMobileStatisticsKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileStatisticsKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<LayoutLocationMobileStatisticsKorBinding>inflateInternal(inflater, R.layout.layout_location_mobile_statistics_kor, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocationMobileStatisticsKorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileStatisticsKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view to a container.
    return ViewDataBinding.<LayoutLocationMobileStatisticsKorBinding>inflateInternal(inflater, R.layout.layout_location_mobile_statistics_kor, null, false, component);
  }

  public static LayoutLocationMobileStatisticsKorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocationMobileStatisticsKorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return (LayoutLocationMobileStatisticsKorBinding)bind(component, view, R.layout.layout_location_mobile_statistics_kor);
  }
}
