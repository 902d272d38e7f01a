package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenrarex.xkeeperMobile.R;

/**
 * Binding for R.layout.item_reject_survey: one reason of the cancel-service survey with its
 * check mark.
 */
public abstract class ItemRejectSurveyBinding extends ViewDataBinding {
  @Bindable
  protected com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceVM.SurveyItem mItem;

  @Bindable
  protected java.lang.Boolean mIsChecked;

  protected ItemRejectSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceVM.SurveyItem item);

  @Nullable
  public com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceVM.SurveyItem getItem() {
    return mItem;
  }

  public abstract void setIsChecked(@Nullable java.lang.Boolean isChecked);

  @Nullable
  public java.lang.Boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ItemRejectSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRejectSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRejectSurveyBinding>inflateInternal(inflater, R.layout.item_reject_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRejectSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRejectSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRejectSurveyBinding>inflateInternal(inflater, R.layout.item_reject_survey, null, false, component);
  }

  public static ItemRejectSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRejectSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRejectSurveyBinding)bind(component, view, R.layout.item_reject_survey);
  }
}
