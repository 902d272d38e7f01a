/*
 * Declares the typed handle for the location-schedule dialog layout: public final references to
 * the label field, seven day FrameLayouts, the title row, the hour and minute NumberPickers and
 * the title text, plus one bindable frag field. The constructor receives each view already located
 * by the subclass and stores it, so callers use these views directly without looking them up by
 * id. Static inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). They then hand off to overloads that pass
 * layout_mobile_location_schedule to inflateInternal or ViewDataBinding.bind.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog;
import com.zenrarex.xkeeperMobile.widget.NumberPicker;

public abstract class LayoutMobileLocationScheduleBinding extends ViewDataBinding {
  /**
   * Label input; no binding logic touches its text, so callers read it from here.
   */
  @NonNull
  public final EditText editLabel;

  /**
   * Day selector frames; the subclass attaches a click listener to each one, and that listener
   * calls the matching day handler on frag.
   */
  @NonNull
  public final FrameLayout frameFri;

  @NonNull
  public final FrameLayout frameMon;

  @NonNull
  public final FrameLayout frameSat;

  @NonNull
  public final FrameLayout frameSun;

  @NonNull
  public final FrameLayout frameThu;

  @NonNull
  public final FrameLayout frameTue;

  @NonNull
  public final FrameLayout frameWed;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * The pickers receive no listeners in the binding; separate image buttons call frag's up and
   * down count handlers instead.
   */
  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMin;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Target of every click callback in the subclass; while it is null, clicks are ignored.
   */
  @Bindable
  protected MobileLocationScheduleDialog mFrag;

  /**
   * The view parameters come in alphabetical order by name, not in layout order, so the subclass
   * must pass the binding slot that holds each named view.
   */
  protected LayoutMobileLocationScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editLabel, FrameLayout frameFri, FrameLayout frameMon,
      FrameLayout frameSat, FrameLayout frameSun, FrameLayout frameThu, FrameLayout frameTue,
      FrameLayout frameWed, LinearLayout layoutTitle, NumberPicker pickerHour,
      NumberPicker pickerMin, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLabel = editLabel;
    this.frameFri = frameFri;
    this.frameMon = frameMon;
    this.frameSat = frameSat;
    this.frameSun = frameSun;
    this.frameThu = frameThu;
    this.frameTue = frameTue;
    this.frameWed = frameWed;
    this.layoutTitle = layoutTitle;
    this.pickerHour = pickerHour;
    this.pickerMin = pickerMin;
    this.tvDialogTitle = tvDialogTitle;
  }

  public abstract void setFrag(@Nullable MobileLocationScheduleDialog frag);

  public MobileLocationScheduleDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutMobileLocationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_mobile_location_schedule, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMobileLocationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMobileLocationScheduleBinding>inflateInternal(inflater, R.layout.layout_mobile_location_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static LayoutMobileLocationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_mobile_location_schedule, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMobileLocationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMobileLocationScheduleBinding>inflateInternal(inflater, R.layout.layout_mobile_location_schedule, null, false, component);
  }

  /**
   * The view must be the root of a layout_mobile_location_schedule hierarchy.
   */
  public static LayoutMobileLocationScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutMobileLocationScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMobileLocationScheduleBinding)bind(component, view, R.layout.layout_mobile_location_schedule);
  }
}
