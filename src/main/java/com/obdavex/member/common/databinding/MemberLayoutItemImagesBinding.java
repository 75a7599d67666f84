/*
 * Binds member_layout_item_images, a FrameLayout root holding a StateImageView with ID imageView.
 * inflate creates the view detached, adds it to parent when asked, and then calls bind. bind looks
 * the image up with findViewById and throws a NullPointerException naming the ID when it is
 * absent. The constructor and the root field are both public, so callers can build a binding from
 * views they already hold.
 */
package com.obdavex.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.common.R;
import com.daltavia.core.uikit.view.stateview.StateImageView;

public final class MemberLayoutItemImagesBinding implements ViewBinding {

  @NonNull
  public final StateImageView imageView;

  @NonNull
  public final FrameLayout rootView;

  public MemberLayoutItemImagesBinding(@NonNull FrameLayout rootView, @NonNull StateImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public static MemberLayoutItemImagesBinding bind(@NonNull View root) {
    int id = R.id.imageView;
    // View.findViewById checks the root itself as well as its children. A view with this ID but of
    // another type throws ClassCastException at this cast.
    StateImageView imageView = (StateImageView)root.findViewById(id);
    if (imageView == null) {
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      return new MemberLayoutItemImagesBinding((FrameLayout)root, imageView);
    }
  }

  @NonNull
  public static MemberLayoutItemImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_layout_item_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
