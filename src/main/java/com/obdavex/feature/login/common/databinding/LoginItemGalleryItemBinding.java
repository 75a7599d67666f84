/*
 * Binds a gallery item layout that consists of a ConstraintLayout root and one background
 * ImageView. inflate creates the views and passes them to bind. bind looks up the image by id and
 * throws if it is missing.
 */
package com.obdavex.feature.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.login.common.R;

public final class LoginItemGalleryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  public LoginItemGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view itself, so the returned root is the item
    // layout. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_item_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, id still holds background_iv. The code after the labeled block turns it
    // into a resource name for the error message.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = (ImageView) rootView.findViewById(id);
      if (backgroundIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LoginItemGalleryItemBinding((ConstraintLayout) rootView, backgroundIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
