/*
 * Abstract binding for the item_manage_child row. It exposes three buttons and an expiry text view
 * as final fields, and holds eight bindable values: seven strings plus an Integer count of
 * remaining days. The setters are abstract. The concrete binding implements them by storing the
 * value and marking the view that depends on it, and a later rebind pass writes the marked views.
 * The getters return the stored values, which are null until set. All inflate and bind overloads
 * resolve to the same layout id, using the default component when none is given.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemManageChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChildInfoExpire;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnModify;

  @NonNull
  public final TextView tvChildInfoExpireDay;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected String mAge;

  @Bindable
  protected String mGender;

  @Bindable
  protected String mProductNumber;

  @Bindable
  protected String mExpireDay;

  /**
   * Nullable Integer; the subclass unboxes null as 0, which it treats the same as a non-negative
   * count when choosing which buttons to show.
   */
  @Bindable
  protected Integer mRemainDay;

  @Bindable
  protected String mType;

  /**
   * The other text views of the row are private to the concrete binding; only these four are
   * exposed to callers.
   */
  protected ItemManageChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChildInfoExpire, AppCompatButton btnDelete, AppCompatButton btnModify,
      TextView tvChildInfoExpireDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChildInfoExpire = btnChildInfoExpire;
    this.btnDelete = btnDelete;
    this.btnModify = btnModify;
    this.tvChildInfoExpireDay = tvChildInfoExpireDay;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setAge(@Nullable String age);

  @Nullable
  public String getAge() {
    return mAge;
  }

  public abstract void setGender(@Nullable String gender);

  @Nullable
  public String getGender() {
    return mGender;
  }

  public abstract void setProductNumber(@Nullable String productNumber);

  @Nullable
  public String getProductNumber() {
    return mProductNumber;
  }

  public abstract void setExpireDay(@Nullable String expireDay);

  @Nullable
  public String getExpireDay() {
    return mExpireDay;
  }

  /**
   * Changing this value switches the visibility of all three buttons on the next rebind, not just
   * one text.
   */
  public abstract void setRemainDay(@Nullable Integer remainDay);

  @Nullable
  public Integer getRemainDay() {
    return mRemainDay;
  }

  /**
   * Implementations store the value, flag the text view bound to it and schedule a rebind; nothing
   * on screen changes until that pass runs.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static ItemManageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemManageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the runtime returns; with a false attachToRoot
    // the row stays detached.
    return ViewDataBinding.<ItemManageChildBinding>inflateInternal(inflater, R.layout.item_manage_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemManageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the row has no parent layout params until added.
    return ViewDataBinding.<ItemManageChildBinding>inflateInternal(inflater, R.layout.item_manage_child, null, false, component);
  }

  public static ItemManageChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemManageChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_manage_child for the cast to hold.
    return (ItemManageChildBinding)bind(component, view, R.layout.item_manage_child);
  }
}
