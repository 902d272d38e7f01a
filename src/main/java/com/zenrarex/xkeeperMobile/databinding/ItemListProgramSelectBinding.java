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
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog;

/**
 * Binding for item_list_program_select: a program name and a check box that follows
 * item.obsIsSelected.
 */
public abstract class ItemListProgramSelectBinding extends ViewDataBinding {
  @Bindable
  protected SelectProgramDialog.ProgramItem mItem;

  protected ItemListProgramSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SelectProgramDialog.ProgramItem item);

  @Nullable
  public SelectProgramDialog.ProgramItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListProgramSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListProgramSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListProgramSelectBinding>inflateInternal(inflater, R.layout.item_list_program_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListProgramSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListProgramSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListProgramSelectBinding>inflateInternal(inflater, R.layout.item_list_program_select, null, false, component);
  }

  public static ItemListProgramSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListProgramSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListProgramSelectBinding)bind(component, view, R.layout.item_list_program_select);
  }
}
