/*
 * Declares the typed view handle for layout_manage_child_modify. It exposes eleven views with ids,
 * among them the editName EditText, male and female radio buttons with their containers, a year
 * row and a RecyclerView. It also holds two bindable variables, a name String and the
 * ManageChildModifyDialog frag. The inflate and bind overloads route to ViewDataBinding with that
 * layout resource, using the default component when none is supplied. A concrete subclass
 * implements setName and setFrag, and the getters here only return the stored fields.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog;

public abstract class LayoutManageChildModifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout layoutChildInfoYearsLine;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutMale;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutYear;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChildInfoYears;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Holds what the subclass's setName stores; getName returns it unchanged, null until set.
   */
  @Bindable
  protected String mName;

  /**
   * Holds what the subclass's setFrag stores; getFrag returns it without checks.
   */
  @Bindable
  protected ManageChildModifyDialog mFrag;

  /**
   * Each view argument goes into the matching final field; _localFieldCount is the number of
   * observables the subclass watches.
   */
  protected LayoutManageChildModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editName, LinearLayout layoutChildInfoYearsLine,
      LinearLayout layoutFemale, LinearLayout layoutMale, LinearLayout layoutTitle,
      LinearLayout layoutYear, RadioButton radioFemale, RadioButton radioMale,
      RecyclerView recyclerView, TextView tvChildInfoYears, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.layoutChildInfoYearsLine = layoutChildInfoYearsLine;
    this.layoutFemale = layoutFemale;
    this.layoutMale = layoutMale;
    this.layoutTitle = layoutTitle;
    this.layoutYear = layoutYear;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.recyclerView = recyclerView;
    this.tvChildInfoYears = tvChildInfoYears;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Declared abstract, so getName only reflects whatever the subclass stores in mName.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setFrag(@Nullable ManageChildModifyDialog frag);

  @Nullable
  public ManageChildModifyDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageChildModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageChildModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; the overloads without one pass the default component.
    return ViewDataBinding.<LayoutManageChildModifyBinding>inflateInternal(inflater, R.layout.layout_manage_child_modify, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageChildModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageChildModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container until the caller adds it.
    return ViewDataBinding.<LayoutManageChildModifyBinding>inflateInternal(inflater, R.layout.layout_manage_child_modify, null, false, component);
  }

  public static LayoutManageChildModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageChildModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating new views.
    return (LayoutManageChildModifyBinding)bind(component, view, R.layout.layout_manage_child_modify);
  }
}
