/*
 * Declares typed fields for the program-selection dialog's views and one bindable variable, a
 * SelectProgramDialog, whose setter a subclass implements. The static inflate overloads create
 * views from layout_select_program and return their binding. bind wraps views already inflated
 * from that layout. The overloads without a component use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog;

public abstract class LayoutSelectProgramBinding extends ViewDataBinding {
  @NonNull
  public final EditText editLabel;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  @Bindable
  protected SelectProgramDialog mFrag;

  /**
   * Holds the views the subclass resolves from its bindings array; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected LayoutSelectProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editLabel, LinearLayout layoutTitle, RecyclerView recyclerView,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLabel = editLabel;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * getFrag returns whatever the implementation stored through this setter, or null before the
   * first call.
   */
  public abstract void setFrag(@Nullable SelectProgramDialog frag);

  @Nullable
  public SelectProgramDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutSelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view.
    return ViewDataBinding.<LayoutSelectProgramBinding>inflateInternal(inflater, R.layout.layout_select_program, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so parent-derived layout parameters are not applied to the root
    // view.
    return ViewDataBinding.<LayoutSelectProgramBinding>inflateInternal(inflater, R.layout.layout_select_program, null, false, component);
  }

  public static LayoutSelectProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an inflated layout_select_program.
    return (LayoutSelectProgramBinding)bind(component, view, R.layout.layout_select_program);
  }
}
