/*
 * Gives typed access to the visitor-list layout. inflate inflates member_fragment_visitor_list and
 * hands the root to bind, which looks up four required children and throws if any of them is
 * missing.
 */
package com.obdavex.member_visitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.obdavex.member.R;

/**
 * View binding for member_fragment_visitor_list, the list of visitors: back icon, list in its refresh layout and the empty view.
 */
public final class MemberFragmentVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshView;

  @NonNull
  public final View viewEmpty;

  private MemberFragmentVisitorListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshView, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching and is added to parent only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.member_fragment_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFragmentVisitorListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first view
    // that was not found.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      UiKitRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new MemberFragmentVisitorListBinding((ConstraintLayout) rootView, imageBack, recyclerView, refreshView, viewEmpty);
    }
    // The full resource name goes into the message, such as that of refresh_view when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
