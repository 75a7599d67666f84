/*
 * Validates the local card item's view tree: twelve required children, from flow_layout to
 * tv_topics_info, must exist under the ConstraintLayout root. bind checks them one at a time in
 * that order, stops at the first absent id, and only then builds the holder. Only bind is offered,
 * so the caller inflates the layout itself. The fields give direct access to the flow layout, the
 * avatar and name images, the address and auth containers, the pictures container and its
 * RecyclerView, and three text views.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabevex.view.CustomBaseFlowLayout;

import msg.msg_api.R;

public final class MsgItemLocalCardBinding implements ViewBinding {
  /**
   * Public and final; getRoot returns this same object.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final CustomBaseFlowLayout flowLayout;

  @NonNull public final ImageView avatar;

  @NonNull public final ImageView realName;

  @NonNull public final LinearLayout address;

  @NonNull public final LinearLayout auth;

  @NonNull public final LinearLayout picturesLayout;

  /**
   * Bound from rv_pictures, while picturesLayout comes from the separate layout_pictures id.
   */
  @NonNull public final RecyclerView picturesView;

  @NonNull public final TextView addressDistance;

  @NonNull public final TextView addressInfo;

  @NonNull public final TextView topicsInfo;

  /**
   * Public, so the holder can be built from views located elsewhere, skipping bind's presence
   * checks; its arguments follow bind's lookup order.
   */
  public MsgItemLocalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBaseFlowLayout flowLayout, @NonNull ImageView ivRealAvatar,
      @NonNull ImageView ivRealName, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutAuth, @NonNull LinearLayout layoutLabel,
      @NonNull LinearLayout layoutPictures, @NonNull LinearLayout layoutTopic,
      @NonNull RecyclerView rvPictures, @NonNull TextView tvAddressDistance,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvTopicsInfo) {
    this.root = rootView;
    this.flowLayout = flowLayout;
    this.avatar = ivRealAvatar;
    this.realName = ivRealName;
    this.address = layoutAddress;
    this.auth = layoutAuth;
    this.picturesLayout = layoutPictures;
    this.picturesView = rvPictures;
    this.addressDistance = tvAddressDistance;
    this.addressInfo = tvAddressInfo;
    this.topicsInfo = tvTopicsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemLocalCardBinding bind(@NonNull View rootView) {
    // findViewById matches the view it is called on as well as descendants at any depth. Its
    // generic result is cast to the declared type on assignment, so a view with the right id but
    // the wrong class fails with ClassCastException.
    int id = R.id.flow_layout;
    CustomBaseFlowLayout flowLayout = rootView.findViewById(id);
    if (flowLayout != null) {
      id = R.id.iv_real_avatar;
      ImageView ivRealAvatar = rootView.findViewById(id);
      if (ivRealAvatar != null) {
        id = R.id.iv_real_name;
        ImageView ivRealName = rootView.findViewById(id);
        if (ivRealName != null) {
          id = R.id.layout_address;
          LinearLayout layoutAddress = rootView.findViewById(id);
          if (layoutAddress != null) {
            id = R.id.layout_auth;
            LinearLayout layoutAuth = rootView.findViewById(id);
            if (layoutAuth != null) {
              // layout_label is required like the rest: a layout without it fails bind even when
              // every other view is present.
              id = R.id.layout_label;
              LinearLayout layoutLabel = rootView.findViewById(id);
              if (layoutLabel != null) {
                id = R.id.layout_pictures;
                LinearLayout layoutPictures = rootView.findViewById(id);
                if (layoutPictures != null) {
                  id = R.id.layout_topic;
                  LinearLayout layoutTopic = rootView.findViewById(id);
                  if (layoutTopic != null) {
                    id = R.id.rv_pictures;
                    RecyclerView rvPictures = rootView.findViewById(id);
                    if (rvPictures != null) {
                      id = R.id.tv_address_distance;
                      TextView tvAddressDistance = rootView.findViewById(id);
                      if (tvAddressDistance != null) {
                        id = R.id.tv_address_info;
                        TextView tvAddressInfo = rootView.findViewById(id);
                        if (tvAddressInfo != null) {
                          id = R.id.tv_topics_info;
                          TextView tvTopicsInfo = rootView.findViewById(id);
                          if (tvTopicsInfo != null) {
                            // Reached only when all twelve lookups return non-null. The
                            // ConstraintLayout cast here is the last check and fails with
                            // ClassCastException for any other root type.
                            return new MsgItemLocalCardBinding((ConstraintLayout) rootView,
                                flowLayout,
                                ivRealAvatar,
                                ivRealName,
                                layoutAddress,
                                layoutAuth,
                                layoutLabel,
                                layoutPictures,
                                layoutTopic,
                                rvPictures,
                                tvAddressDistance,
                                tvAddressInfo,
                                tvTopicsInfo);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_address_info is missing, ten lookups pass, id holds R.id.tv_address_info, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
