/*
 * Gives typed access to the age dialog's views: a ConstraintLayout root, day, month and year wheel
 * pickers and a finish button. inflate creates the register_dialog_age layout and hands it to
 * bind, which finds each view by id, stops at the first one that is absent, and otherwise passes
 * them all to the constructor.
 */
package com.obdavex.feature.login.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.login.register.R;
import com.daltavia.core.uikit.view.wheel.UiKitWheelView;

public final class RegisterDialogAgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitWheelView daysPickerView;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final UiKitWheelView monthPickerView;

  @NonNull
  public final UiKitWheelView yearPickerView;

  public RegisterDialogAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitWheelView daysPickerView, @NonNull Button finishBtn,
      @NonNull UiKitWheelView monthPickerView, @NonNull Space vCenter,
      @NonNull UiKitWheelView yearPickerView) {
    this.rootView = rootView;
    this.daysPickerView = daysPickerView;
    this.finishBtn = finishBtn;
    this.monthPickerView = monthPickerView;
    this.yearPickerView = yearPickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDialogAgeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failing one can be reported below.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the throw
    // below sees id still set to the lookup that failed; if finish_btn were absent, id would be
    // R.id.finish_btn and no later id would be tried.
    missingId: {
      id = R.id.days_picker_view;
      UiKitWheelView daysPickerView = rootView.findViewById(id);
      if (daysPickerView == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.month_picker_view;
      UiKitWheelView monthPickerView = rootView.findViewById(id);
      if (monthPickerView == null) {
        break missingId;
      }

      // v_center is checked like the other views, so a layout without it fails here.
      id = R.id.v_center;
      Space vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.year_picker_view;
      UiKitWheelView yearPickerView = rootView.findViewById(id);
      if (yearPickerView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the ConstraintLayout root of this layout;
      // any other root type throws ClassCastException.
      return new RegisterDialogAgeBinding((ConstraintLayout) rootView, daysPickerView, finishBtn,
          monthPickerView, vCenter, yearPickerView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegisterDialogAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root instead of the parent,
    // which is what bind needs; attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.register_dialog_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
