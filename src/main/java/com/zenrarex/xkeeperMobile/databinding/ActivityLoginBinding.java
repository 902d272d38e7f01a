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
 * Binding for R.layout.activity_login: the id and password fields, the auto-login checkbox and
 * the login button; act receives the clicks and id fills the ID field.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLogin;

  @NonNull
  public final android.widget.CheckBox cbAutoLogin;

  @NonNull
  public final android.widget.EditText etID;

  @NonNull
  public final android.widget.EditText etPW;

  @NonNull
  public final android.widget.TextView view2;

  @Bindable
  protected com.zenrarex.xkeeperMobile.ui.LoginActivity mAct;

  @Bindable
  protected java.lang.String mId;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnLogin,
      android.widget.CheckBox cbAutoLogin,
      android.widget.EditText etID,
      android.widget.EditText etPW,
      android.widget.TextView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAutoLogin = cbAutoLogin;
    this.etID = etID;
    this.etPW = etPW;
    this.view2 = view2;
  }

  public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.LoginActivity act);

  @Nullable
  public com.zenrarex.xkeeperMobile.ui.LoginActivity getAct() {
    return mAct;
  }

  public abstract void setId(@Nullable java.lang.String id);

  @Nullable
  public java.lang.String getId() {
    return mId;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
