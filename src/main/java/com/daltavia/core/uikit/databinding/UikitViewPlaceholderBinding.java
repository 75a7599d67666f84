/*
 * Holds references to the placeholder layout's button, description, icon and title, so callers
 * reach them without looking views up by id. inflate gives the layout id to DataBindingUtil, which
 * inflates the layout and builds the concrete subclass; that subclass finds the four views and
 * passes them to the protected constructor in a fixed order.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

/**
 * Binding for uikit_view_placeholder, the empty or error state: icon, title, description and a button.
 */
public abstract class UikitViewPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView uikitPlaceholderBtn;

  @NonNull
  public final TextView uikitPlaceholderDescription;

  @NonNull
  public final ImageView uikitPlaceholderIcon;

  @NonNull
  public final TextView uikitPlaceholderTitle;

  /**
   * Three arguments share the TextView type, so a swap in the subclass would still compile and
   * would put the wrong view in a field.
   */
  protected UikitViewPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView uikitPlaceholderBtn,
      TextView uikitPlaceholderDescription,
      ImageView uikitPlaceholderIcon,
      TextView uikitPlaceholderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uikitPlaceholderBtn = uikitPlaceholderBtn;
    this.uikitPlaceholderDescription = uikitPlaceholderDescription;
    this.uikitPlaceholderIcon = uikitPlaceholderIcon;
    this.uikitPlaceholderTitle = uikitPlaceholderTitle;
  }

  @NonNull
  public static UikitViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.uikit_view_placeholder, root, attachToRoot);
  }
}
