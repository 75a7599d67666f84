/*
 * Binds the msg_item_imageview layout: a FrameLayout root holding a single required ImageView,
 * iv_content. The one-argument inflate delegates with no parent and no attaching, the
 * three-argument one inflates and optionally attaches, and both finish in bind.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import msg.msg_api.R;

/**
 * View binding for msg_item_imageview.
 */
public final class MsgItemImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  private MsgItemImageviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to size the layout params; attaching is done by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemImageviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break straight to the shared throw, with id still
    // set to iv_content.
    missingId: {
      id = R.id.iv_content;
      // findChildViewById searches the root's descendants rather than calling findViewById on the
      // root, so the root itself never counts as iv_content.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      return new MsgItemImageviewBinding((FrameLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
