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
 * Binding for R.layout.item_qna_card: one card of the best-question carousel.
 */
public abstract class ItemQnaCardBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mText;

  protected ItemQnaCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static ItemQnaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQnaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQnaCardBinding>inflateInternal(inflater, R.layout.item_qna_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQnaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQnaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemQnaCardBinding>inflateInternal(inflater, R.layout.item_qna_card, null, false, component);
  }

  public static ItemQnaCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQnaCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQnaCardBinding)bind(component, view, R.layout.item_qna_card);
  }
}
