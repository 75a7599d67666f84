/*
 * Binds the item_common_popup_menu layout. bind finds a menu view and a bottom line view under a
 * FrameLayout root and holds both only as plain View, and both inflate overloads pass their result
 * through bind. A missing child stops the lookup at once and raises a NullPointerException naming
 * its resource ID.
 */
package com.obdavex.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.member.common.R;

/**
 * View binding for item_common_popup_menu.
 */
public final class ItemCommonPopupMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View textMenu;

  @NonNull
  public final View bottomLine;

  private ItemCommonPopupMenuBinding(@NonNull FrameLayout rootView, @NonNull View textMenu, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.textMenu = textMenu;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the item root. When attachToParent is
    // true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // The label lets either null check jump straight to the error path, with id still holding the
    // ID that was just looked up.
    missingId: {
      id = R.id.text_menu;
      View textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new ItemCommonPopupMenuBinding((FrameLayout) rootView, textMenu, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
