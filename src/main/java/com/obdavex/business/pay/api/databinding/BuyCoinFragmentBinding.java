/*
 * Holds typed references to the views of the buy_coin_fragment layout, each found by id under one
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind checks that each
 * of seven required child ids is present before building the object, so a finished binding never
 * has a null field. placeholderView and titleWrapper must exist for bind to succeed, but they are
 * not kept in fields.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.business.pay.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitMarqueeView;
import com.daltavia.core.uikit.view.UiKitPlaceholderView;

/**
 * A view binding class for the layout file {@code buy_coin_fragment.xml}.
 */
public final class BuyCoinFragmentBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so any other root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView recordsText;

  @NonNull
  public final UiKitMarqueeView tipsView;

  public BuyCoinFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull RecyclerView listView, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitPlaceholderView placeholderView, @NonNull TextView recordsText,
      @NonNull UiKitMarqueeView tipsView, @NonNull ConstraintLayout titleWrapper) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.listView = listView;
    this.loadingView = loadingView;
    this.recordsText = recordsText;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so parent only supplies layout params. It is
    // then added by hand, which means parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.buy_coin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCoinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById. When a check breaks out of this labeled
    // block, id therefore still holds the missing view's id for the error message.
    missingId: {
      id = R.id.back;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      UiKitLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      UiKitPlaceholderView placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.records;
      TextView recordsText = rootView.findViewById(id);
      if (recordsText == null) {
        break missingId;
      }

      id = R.id.tips;
      UiKitMarqueeView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }

      return new BuyCoinFragmentBinding((ConstraintLayout) rootView, backLayout, listView,
          loadingView, placeholderView, recordsText, tipsView, titleWrapper);
    }
    // Reached only through a break. getResourceName turns the id into its resource name, so a
    // missing list view is reported by the name of R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
