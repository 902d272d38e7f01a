/*
 * Holds typed references to the views of the item_newsfeed_location layout and five bindable
 * values (date, icon, arrow, message and color) that a subclass pushes into those views. The
 * static inflate and bind factories pass R.layout.item_newsfeed_location to ViewDataBinding's
 * inflateInternal or bind and return the concrete subclass typed as this class. The setters are
 * abstract, and the getters only return the protected fields that the subclass setters write. The
 * view fields match those of ItemNewsfeedBinding one for one, so code that drives buttons or views
 * can treat both layouts alike.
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

public abstract class ItemNewsfeedLocationBinding extends ViewDataBinding {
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
   * Each of these five fields is written only by its subclass setter; the getters below return
   * them without starting a rebind.
   */
  @Bindable
  protected String mDate;

  @Bindable
  protected Integer mIcon;

  @Bindable
  protected Integer mArrow;

  @Bindable
  protected String mMessage;

  @Bindable
  protected Integer mColor;

  /**
   * Stores the views that the subclass has already located in the inflated tree; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ItemNewsfeedLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * A null icon is allowed; how null is shown depends on the subclass.
   */
  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setArrow(@Nullable Integer arrow);

  @Nullable
  public Integer getArrow() {
    return mArrow;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setColor(@Nullable Integer color);

  @Nullable
  public Integer getColor() {
    return mColor;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; attachToRoot
   * true adds the inflated view to root.
   */
  @NonNull
  public static ItemNewsfeedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsfeedLocationBinding>inflateInternal(inflater, R.layout.item_newsfeed_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemNewsfeedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsfeedLocationBinding>inflateInternal(inflater, R.layout.item_newsfeed_location, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component, instead of inflating a new one.
   */
  @NonNull
  public static ItemNewsfeedLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.item_newsfeed_location; the layout id lets
    // ViewDataBinding pick the matching binding class.
    return (ItemNewsfeedLocationBinding)bind(component, view, R.layout.item_newsfeed_location);
  }
}
