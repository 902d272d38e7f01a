/*
 * Declares the abstract binding type for layout_edit_time_table. It exposes a label field, one
 * FrameLayout per weekday, the title row and text, and four app NumberPicker widgets for a start
 * and end hour and minute. It holds two bindable variables, mFrag of type EditScheduleDialog and
 * the String mTitle, each with an abstract setter and a plain getter. The static inflate and bind
 * methods supply DataBindingUtil's default component when none is given and pass
 * R.layout.layout_edit_time_table to the ViewDataBinding helpers.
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
import com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog;
import com.zenrarex.xkeeperMobile.widget.NumberPicker;

public abstract class LayoutEditTimeTableBinding extends ViewDataBinding {
  /**
   * Every public view field is assigned once in the constructor from the subclass's bindings and
   * does not change after that.
   */
  @NonNull
  public final EditText editLabel;

  /**
   * There is one frame per weekday, Monday to Sunday. Each one is exposed separately so callers
   * can reach a specific day directly.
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

  /**
   * layoutTitle is the row view; tvDialogTitle below is the text view.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * These fields use the app's own com.zenrarex.xkeeperMobile.widget.NumberPicker, not the Android
   * one of the same name.
   */
  @NonNull
  public final NumberPicker pickerEndHour;

  @NonNull
  public final NumberPicker pickerEndMin;

  @NonNull
  public final NumberPicker pickerStartHour;

  @NonNull
  public final NumberPicker pickerStartMin;

  /**
   * tvDialogTitle is passed last in the constructor, after the pickers.
   */
  @NonNull
  public final TextView tvDialogTitle;

  @Bindable
  protected EditScheduleDialog mFrag;

  /**
   * mTitle is a second bindable variable that is separate from mFrag. A subclass decides how it is
   * shown.
   */
  @Bindable
  protected String mTitle;

  /**
   * The argument order must match how the subclass reads its bindings array: editLabel first, then
   * the frames in Fri, Mon, Sat, Sun, Thu, Tue, Wed order, layoutTitle, the four pickers and
   * tvDialogTitle.
   */
  protected LayoutEditTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editLabel, FrameLayout frameFri, FrameLayout frameMon, FrameLayout frameSat,
      FrameLayout frameSun, FrameLayout frameThu, FrameLayout frameTue, FrameLayout frameWed,
      LinearLayout layoutTitle, NumberPicker pickerEndHour, NumberPicker pickerEndMin,
      NumberPicker pickerStartHour, NumberPicker pickerStartMin, TextView tvDialogTitle) {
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
    this.pickerEndHour = pickerEndHour;
    this.pickerEndMin = pickerEndMin;
    this.pickerStartHour = pickerStartHour;
    this.pickerStartMin = pickerStartMin;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * This is left to the implementing subclass, which stores the dialog and schedules a rebind.
   */
  public abstract void setFrag(@Nullable EditScheduleDialog Frag);

  @Nullable
  public EditScheduleDialog getFrag() {
    return mFrag;
  }

  /**
   * This title setter is abstract in the same way. getTitle returns whatever value was last
   * stored.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutEditTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to layout_edit_time_table.
    return ViewDataBinding.<LayoutEditTimeTableBinding>inflateInternal(inflater, R.layout.layout_edit_time_table, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has a null parent, so the inflated root comes back unattached.
    return ViewDataBinding.<LayoutEditTimeTableBinding>inflateInternal(inflater, R.layout.layout_edit_time_table, null, false, component);
  }

  public static LayoutEditTimeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditTimeTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_edit_time_table.
    return (LayoutEditTimeTableBinding)bind(component, view, R.layout.layout_edit_time_table);
  }
}
