package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Binding for item_list_program: one blocked PC program. Only the label text is bound; btnDelete
 * is exposed as a field.
 */
public abstract class ItemListProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDelete;

  @Bindable
  protected String mLabel;

  protected ItemListProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ItemListProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListProgramBinding>inflateInternal(inflater, R.layout.item_list_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListProgramBinding>inflateInternal(inflater, R.layout.item_list_program, null, false, component);
  }

  public static ItemListProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListProgramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListProgramBinding)bind(component, view, R.layout.item_list_program);
  }
}
