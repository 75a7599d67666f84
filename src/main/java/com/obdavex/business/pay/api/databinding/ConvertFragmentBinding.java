/*
 * Gives typed access to the convert_fragment layout's back area, cash, charge and points rows,
 * account input, convert button and loading view. inflate builds the view tree and passes it to
 * bind, which looks up eighteen child ids in a fixed order and gives up at the first one missing.
 * Only the views kept as fields are reachable afterwards. cash_label, label, points_label,
 * title_wrapper, type and type_label must be present for bind to succeed, but they are then
 * dropped.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.business.pay.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/**
 * A view binding class for the layout file {@code convert_fragment.xml}.
 */
public final class ConvertFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView cashText;

  /**
   * The three line fields are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View cashLine;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final TextView chargeLabel;

  @NonNull
  public final View chargeLine;

  /**
   * This is the only editable view in the binding: an EditText found under convert_account_edit.
   */
  @NonNull
  public final EditText accountEdit;

  /**
   * The field is declared as TextView, so the view under convert_bt only has to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView convertButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final View pointsLine;

  /**
   * Takes all nineteen views, in the same order as bind's lookups after the root, and keeps
   * thirteen of them including the root. chargeLabel is kept while cashLabel and pointsLabel are
   * not.
   */
  public ConvertFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull TextView cashText, @NonNull TextView cashLabel,
      @NonNull View cashLine, @NonNull TextView chargeText, @NonNull TextView chargeLabel,
      @NonNull View chargeLine, @NonNull EditText accountEdit, @NonNull TextView convertButton,
      @NonNull TextView label, @NonNull UiKitLoadingView loadingView, @NonNull TextView moneyText,
      @NonNull TextView pointsText, @NonNull TextView pointsLabel, @NonNull View pointsLine,
      @NonNull ConstraintLayout titleWrapper, @NonNull TextView type,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cashText = cashText;
    this.cashLine = cashLine;
    this.chargeText = chargeText;
    this.chargeLabel = chargeLabel;
    this.chargeLine = chargeLine;
    this.accountEdit = accountEdit;
    this.convertButton = convertButton;
    this.loadingView = loadingView;
    this.moneyText = moneyText;
    this.pointsText = pointsText;
    this.pointsLine = pointsLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.convert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so a break leaves it at the view that was not
    // found. The lookups run in alphabetical order of the id names, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.back;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.cash_label;
      TextView cashLabel = rootView.findViewById(id);
      if (cashLabel == null) {
        break missingId;
      }

      id = R.id.cash_line;
      View cashLine = rootView.findViewById(id);
      if (cashLine == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView chargeText = rootView.findViewById(id);
      if (chargeText == null) {
        break missingId;
      }

      id = R.id.charge_label;
      TextView chargeLabel = rootView.findViewById(id);
      if (chargeLabel == null) {
        break missingId;
      }

      id = R.id.charge_line;
      View chargeLine = rootView.findViewById(id);
      if (chargeLine == null) {
        break missingId;
      }

      id = R.id.convert_account_edit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.convert_bt;
      TextView convertButton = rootView.findViewById(id);
      if (convertButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading;
      UiKitLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.points;
      TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = rootView.findViewById(id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.points_line;
      View pointsLine = rootView.findViewById(id);
      if (pointsLine == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = rootView.findViewById(id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a ConstraintLayout, even when
      // every child id was found.
      return new ConvertFragmentBinding((ConstraintLayout) rootView, backLayout, cashText,
          cashLabel, cashLine, chargeText, chargeLabel, chargeLine, accountEdit, convertButton,
          label, loadingView, moneyText, pointsText, pointsLabel, pointsLine, titleWrapper, type,
          typeLabel);
    }
    // Example: if only type_label is absent, all seventeen earlier lookups pass and the message
    // ends with the resource name of R.id.type_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
