/*
 * Wraps an inflated msg_item_report_center_photo tree whose root is a LinearLayout, and keeps the
 * root, imgDelete and imgPhoto as fields. inflate builds the view tree and hands it to bind. bind
 * checks five ids in a fixed order: cardView, img_delete, img_photo, layout_photos, play. It
 * either constructs the holder or throws NullPointerException naming the first id it could not
 * find.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemReportCenterPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPhoto;

  public MsgItemReportCenterPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imgDelete, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout layoutPhotos, @NonNull ImageView play) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPhoto = imgPhoto;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemReportCenterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; attaching happens
    // in the next step. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.msg_item_report_center_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemReportCenterPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so leaving the block early leaves id naming the view
    // not found. For example, if img_delete is absent, the img_photo, layout_photos and play
    // lookups are skipped and the message names img_delete.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photos;
      RelativeLayout layoutPhotos = rootView.findViewById(id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new MsgItemReportCenterPhotoBinding((LinearLayout) rootView, cardView, imgDelete,
          imgPhoto, layoutPhotos, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
