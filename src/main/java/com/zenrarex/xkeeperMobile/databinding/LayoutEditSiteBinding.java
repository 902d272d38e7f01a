/*
 * Declares the abstract binding type for layout_edit_site. It exposes the label and URL edit
 * fields, the title row and the title text, and keeps the bindable EditSiteDialog in mFrag. The
 * static inflate and bind methods supply DataBindingUtil's default component where none is given
 * and pass R.layout.layout_edit_site to the ViewDataBinding helpers. setFrag is abstract and is
 * implemented by LayoutEditSiteBindingImpl.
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
import com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog;

public abstract class LayoutEditSiteBinding extends ViewDataBinding {
  /**
   * Public view fields are filled once by the constructor from the subclass's bindings array and
   * are read directly by callers.
   */
  @NonNull
  public final EditText editLabel;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @Bindable
  protected EditSiteDialog mFrag;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected LayoutEditSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editLabel, EditText editUrl, LinearLayout layoutTitle, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLabel = editLabel;
    this.editUrl = editUrl;
    this.layoutTitle = layoutTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * The implementation stores the dialog, sets its dirty bit and requests a rebind.
   */
  public abstract void setFrag(@Nullable EditSiteDialog Frag);

  @Nullable
  public EditSiteDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutEditSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates with the default component; attachToRoot controls whether the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to layout_edit_site, so the returned object is always this binding
    // type.
    return ViewDataBinding.<LayoutEditSiteBinding>inflateInternal(inflater, R.layout.layout_edit_site, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the inflated root is returned unattached.
    return ViewDataBinding.<LayoutEditSiteBinding>inflateInternal(inflater, R.layout.layout_edit_site, null, false, component);
  }

  public static LayoutEditSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_edit_site.
    return (LayoutEditSiteBinding)bind(component, view, R.layout.layout_edit_site);
  }
}
