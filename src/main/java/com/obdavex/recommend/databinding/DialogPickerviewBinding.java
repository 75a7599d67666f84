/*
 * Binds the dialog_pickerview layout, a FrameLayout root holding cancel and confirm labels, three
 * WheelView columns and a tips label. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each child by ID in a fixed order and stores them in
 * final fields. A caller therefore gets either a binding with every field set or a
 * NullPointerException naming the first ID that could not be found; getRoot returns the
 * FrameLayout the children were found under.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.obdavex.recommend.R;

/**
 * View binding for dialog_pickerview.
 */
public final class DialogPickerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelOne;

  @NonNull
  public final WheelView wheelTwo;

  @NonNull
  public final WheelView wheelThree;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private DialogPickerviewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull WheelView wheelOne, @NonNull WheelView wheelTwo, @NonNull WheelView wheelThree, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelOne = wheelOne;
    this.wheelTwo = wheelTwo;
    this.wheelThree = wheelThree;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached; the
    // caller must add it to a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_pickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if wheel_two is absent, id is R.id.wheel_two when
    // the block exits, and the message names that resource.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_one;
      WheelView wheelOne = ViewBindings.findChildViewById(rootView, id);
      if (wheelOne == null) {
        break missingId;
      }

      id = R.id.wheel_two;
      WheelView wheelTwo = ViewBindings.findChildViewById(rootView, id);
      if (wheelTwo == null) {
        break missingId;
      }

      id = R.id.wheel_three;
      WheelView wheelThree = ViewBindings.findChildViewById(rootView, id);
      if (wheelThree == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast requires the layout root to
      // be a FrameLayout; another root type throws ClassCastException here.
      return new DialogPickerviewBinding((FrameLayout) rootView, tvCancel, tvConfirm, wheelOne, wheelTwo, wheelThree, tvTips);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
