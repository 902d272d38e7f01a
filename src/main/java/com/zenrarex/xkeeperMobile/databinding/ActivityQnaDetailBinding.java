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
 * Binding for R.layout.activity_qna_detail: the FAQ category and title over the answer
 * container (layout), into which the activity adds its WebView.
 */
public abstract class ActivityQnaDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layout_2;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.zenrarex.xkeeperMobile.ui.select.support.QnADetailActivity mAct;

  protected ActivityQnaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layout_2,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.support.QnADetailActivity act);

  @Nullable
  public com.zenrarex.xkeeperMobile.ui.select.support.QnADetailActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityQnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQnaDetailBinding>inflateInternal(inflater, R.layout.activity_qna_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQnaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQnaDetailBinding>inflateInternal(inflater, R.layout.activity_qna_detail, null, false, component);
  }

  public static ActivityQnaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQnaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQnaDetailBinding)bind(component, view, R.layout.activity_qna_detail);
  }
}
