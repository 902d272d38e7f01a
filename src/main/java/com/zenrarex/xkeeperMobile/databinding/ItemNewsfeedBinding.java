/*
 * Holds typed references to the views of the item_newsfeed layout and three bindable values
 * (arrow, color and date) that a subclass pushes into those views. The static inflate and bind
 * factories pass the layout id to ViewDataBinding's inflateInternal or bind, so callers get a
 * concrete subclass instance typed as this class. The setters are abstract. The getters only
 * return the protected fields that a subclass writes. Each view field is final and is set once in
 * the constructor.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemNewsfeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnExtra;

  @NonNull
  public final AppCompatButton btnRequestAccept;

  @NonNull
  public final AppCompatButton btnRequestRefuse;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutRequest;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * Written only by a subclass setter; the getter reads it back without starting a rebind.
   */
  @Bindable
  protected Integer mArrow;

  @Bindable
  protected Integer mColor;

  @Bindable
  protected String mDate;

  /**
   * Stores views that the subclass has already located in the inflated tree; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected ItemNewsfeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnExtra, AppCompatButton btnRequestAccept, AppCompatButton btnRequestRefuse,
      AppCompatButton btnUpdate, ImageView ivArrow, ImageView ivIcon, LinearLayout layoutRequest,
      TextView tvDate, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExtra = btnExtra;
    this.btnRequestAccept = btnRequestAccept;
    this.btnRequestRefuse = btnRequestRefuse;
    this.btnUpdate = btnUpdate;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutRequest = layoutRequest;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setArrow(@Nullable Integer arrow);

  @Nullable
  public Integer getArrow() {
    return mArrow;
  }

  public abstract void setColor(@Nullable Integer color);

  @Nullable
  public Integer getColor() {
    return mColor;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; when
   * attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ItemNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the caller supplies the binding component, which
   * inflateInternal uses together with R.layout.item_newsfeed.
   */
  @Deprecated
  @NonNull
  public static ItemNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsfeedBinding>inflateInternal(inflater, R.layout.item_newsfeed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsfeedBinding>inflateInternal(inflater, R.layout.item_newsfeed, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static ItemNewsfeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_newsfeed; the layout id is passed
    // so ViewDataBinding can pick the matching binding class.
    return (ItemNewsfeedBinding)bind(component, view, R.layout.item_newsfeed);
  }
}
