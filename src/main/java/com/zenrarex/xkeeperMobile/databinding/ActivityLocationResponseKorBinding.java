package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kakao.vectormap.MapView;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.LocationResponseVM;

/**
 * Views of activity_location_response_kor: the toolbar and the Kakao map view. The title and
 * the view model's address and time text are bound.
 */
public abstract class ActivityLocationResponseKorBinding extends ViewDataBinding {
  @NonNull
  public final MapView kakaoMapView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mTitle;

  @Bindable
  protected LocationResponseVM mVm;

  protected ActivityLocationResponseKorBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView kakaoMapView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kakaoMapView = kakaoMapView;
    this.toolbar = toolbar;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVm(@Nullable LocationResponseVM vm);

  @Nullable
  public LocationResponseVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLocationResponseKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationResponseKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationResponseKorBinding>inflateInternal(inflater, R.layout.activity_location_response_kor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationResponseKorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationResponseKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationResponseKorBinding>inflateInternal(inflater, R.layout.activity_location_response_kor, null, false, component);
  }

  @NonNull
  public static ActivityLocationResponseKorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationResponseKorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationResponseKorBinding)bind(component, view, R.layout.activity_location_response_kor);
  }
}
