/*
 * View binding for a layout whose FrameLayout root holds a title text, three buttons and three
 * plain views. bind checks each of the seven ids in turn and throws a NullPointerException naming
 * the first one that is missing. inflate inflates without attaching, adds the root to the parent
 * when asked, and then binds.
 */
package com.obdavex.member.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.avatar.R;

public final class MineAvatarFragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button choosePhotoBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Button takePhotoBtn;

  @NonNull
  public final TextView titleTv;

  public MineAvatarFragmentUploadAvatarBinding(@NonNull FrameLayout root,
      @NonNull Button cancelBtn, @NonNull Button choosePhotoBtn, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull Button takePhotoBtn,
      @NonNull TextView titleTv) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.choosePhotoBtn = choosePhotoBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.takePhotoBtn = takePhotoBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineAvatarFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only while attachToParent is false, because the next step calls
    // addView on it.
    View root = inflater.inflate(R.layout.mine_avatar_fragment_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAvatarFragmentUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cancel, choose photo, d1, d2, d3, take photo, then title; this order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choose_photo_btn;
      Button choosePhotoBtn = rootView.findViewById(id);
      if (choosePhotoBtn == null) {
        break missingId;
      }

      // The d1 to d3 ids are looked up as plain View, so any view type in the layout satisfies
      // them.
      id = R.id.d1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.take_photo_btn;
      Button takePhotoBtn = rootView.findViewById(id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new MineAvatarFragmentUploadAvatarBinding((FrameLayout) rootView, cancelBtn,
          choosePhotoBtn, divider1, divider2, divider3, takePhotoBtn, titleTv);
    }
    // Reports the failed id by its resource name; for example, an absent d2 is named by its d2
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
