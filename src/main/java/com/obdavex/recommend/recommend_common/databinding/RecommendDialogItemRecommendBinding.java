/*
 * Holds direct references to four child views of the recommend_dialog_item_recommend layout, whose
 * root must be a FrameLayout, and builds them through view binding rather than data binding. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * and is the only caller of the private constructor.
 */
package com.obdavex.recommend.recommend_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.recommend.recommend_common.R;

/**
 * View binding for recommend_dialog_item_recommend.
 */
public final class RecommendDialogItemRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final ImageView ivHead;

  private RecommendDialogItemRecommendBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName, @NonNull View viewBg, @NonNull ImageView viewIcon, @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewIcon = viewIcon;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDialogItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDialogItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned root is the item view itself;
    // the parent attachment, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.recommend_dialog_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDialogItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, in the order tvName, viewBg, viewIcon, ivHead,
    // so when the first missing child breaks out of the block, id names exactly that view.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new RecommendDialogItemRecommendBinding((FrameLayout) rootView, tvName, viewBg, viewIcon, ivHead);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
