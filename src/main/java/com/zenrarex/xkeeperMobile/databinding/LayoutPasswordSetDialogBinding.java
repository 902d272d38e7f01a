/*
 * Declares the typed handle for the set-password dialog layout: public final references to the
 * current, new and confirm password fields, the title row and the title text, plus a bindable frag
 * field. The constructor stores each view passed in by the concrete subclass, so callers read the
 * entered text straight from these fields. Inflate and bind overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent(). They then hand off to overloads that pass
 * layout_password_set_dialog to inflateInternal or ViewDataBinding.bind.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.settings.SetPasswordDialog;

public abstract class LayoutPasswordSetDialogBinding extends ViewDataBinding {
  /**
   * The three password inputs are exposed directly; nothing in this class reads or checks their
   * text.
   */
  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Handler object for the layout's bindings; how a change to it triggers a rebind depends on the
   * subclass's setFrag.
   */
  @Bindable
  protected SetPasswordDialog mFrag;

  /**
   * The view parameters come in alphabetical order by name, so a subclass must pass each one from
   * the binding slot that holds that view.
   */
  protected LayoutPasswordSetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCurrentPassword, EditText etPassword, EditText etPasswordConfirm,
      LinearLayout layoutTitle, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCurrentPassword = etCurrentPassword;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.layoutTitle = layoutTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Abstract, so the subclass decides which dirty flag and notification a new frag causes.
   */
  public abstract void setFrag(@Nullable SetPasswordDialog frag);

  public SetPasswordDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutPasswordSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_password_set_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPasswordSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPasswordSetDialogBinding>inflateInternal(inflater, R.layout.layout_password_set_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static LayoutPasswordSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_password_set_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPasswordSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPasswordSetDialogBinding>inflateInternal(inflater, R.layout.layout_password_set_dialog, null, false, component);
  }

  /**
   * The view must be the root of a layout_password_set_dialog hierarchy.
   */
  public static LayoutPasswordSetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutPasswordSetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPasswordSetDialogBinding)bind(component, view, R.layout.layout_password_set_dialog);
  }
}
