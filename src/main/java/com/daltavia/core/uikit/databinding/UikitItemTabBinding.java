/*
 * Wraps the tab item layout, a RelativeLayout root holding one TextView, and exposes that text
 * view as tvTabText. inflate creates the view tree and passes it to bind, which finds the text
 * view by id and throws at once if the layout lacks it.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.R;

/**
 * View binding for uikit_item_tab, one tab of a tab strip: its title.
 */
public final class UikitItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabText;

  private UikitItemTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false still gives the new view parent's layout parameters; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.uikit_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      return new UikitItemTabBinding((RelativeLayout) rootView, tvTabText);
    }
    // Reached only when the lookup above finds no view; the exception carries the id's full
    // resource name to point at the layout that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
