/*
 * Abstract binding for the app update dialog layout. It exposes five views as public final fields.
 * Its constructor receives nine views but keeps only those five, dropping the backgrounds, the
 * space and the scroll view. The inflate helpers inflate the layout unattached.
 */
package com.obdavex.feature.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.update.R;
import com.obdavex.feature.update.view.YDScrollView;

public abstract class UpdateDialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionTitleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button updateButton;

  /**
   * The argument order must match the casts in UpdateDialogAppUpdateBindingImpl's constructor.
   * bgCenter, dialogBgIv, descriptionScrollView and dialogTopBgIv are accepted but not stored.
   */
  public UpdateDialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bgCenter, ImageView dialogBgIv, ImageView closeButton, YDScrollView descriptionScrollView,
      TextView descriptionTitleView, TextView descriptionView, TextView titleView,
      ImageView dialogTopBgIv, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionTitleView = descriptionTitleView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.updateButton = updateButton;
  }

  @NonNull
  public static UpdateDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false leaves the inflated root outside any ViewGroup; the caller
    // must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_dialog_app_update, null, false, bindingComponent);
  }
}
