/*
 * Checks that a video card item's view tree holds fifteen required children, from flow_layout
 * through video_view_cover. It exposes the ones callers need as fields: the flow layout, the
 * avatar and name images, the address, auth and pictures sections, two address text views, an
 * EmptyControlVideoView and a cover view. bind runs the lookups in one fixed order, stops at the
 * first missing id and throws naming it. Only when every lookup succeeds does it cast the root and
 * call the constructor. No inflate method is offered, so callers inflate the layout themselves.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.common.view.EmptyControlVideoView;
import com.quabevex.view.CustomBaseFlowLayout;

import msg.msg_api.R;

public final class MsgItemLocalVideoCardBinding implements ViewBinding {
  /**
   * Public and final; getRoot returns this same instance.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final CustomBaseFlowLayout flowLayout;

  @NonNull public final ImageView avatar;

  @NonNull public final ImageView realName;

  @NonNull public final LinearLayout address;

  @NonNull public final LinearLayout auth;

  @NonNull public final LinearLayout picturesLayout;

  @NonNull public final RecyclerView picturesView;

  @NonNull public final TextView addressDistance;

  @NonNull public final TextView addressInfo;

  /**
   * Bound from video_view. The lookup assigns to this class, so a view of another type under that
   * id fails bind with ClassCastException.
   */
  @NonNull public final EmptyControlVideoView videoView;

  /**
   * Typed as a plain View, so any view class under video_view_cover is accepted.
   */
  @NonNull public final View videoCover;

  /**
   * Public, so the holder can be built without bind; its argument order matches bind's lookup
   * order, with layoutVideo between layoutTopic and rvPictures.
   */
  public MsgItemLocalVideoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBaseFlowLayout flowLayout, @NonNull ImageView ivRealAvatar,
      @NonNull ImageView ivRealName, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutAuth, @NonNull LinearLayout layoutLabel,
      @NonNull LinearLayout layoutPictures, @NonNull LinearLayout layoutTopic,
      @NonNull CardView layoutVideo, @NonNull RecyclerView rvPictures,
      @NonNull TextView tvAddressDistance, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvTopicsInfo, @NonNull EmptyControlVideoView videoView,
      @NonNull View videoViewCover) {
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
    this.videoView = videoView;
    this.videoCover = videoViewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemLocalVideoCardBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a miss leaves id naming exactly the view that was
    // absent. The generic findViewById result is cast on assignment, so a wrong view class under a
    // right id raises ClassCastException instead.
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
              id = R.id.layout_label;
              LinearLayout layoutLabel = rootView.findViewById(id);
              if (layoutLabel != null) {
                id = R.id.layout_pictures;
                LinearLayout layoutPictures = rootView.findViewById(id);
                if (layoutPictures != null) {
                  id = R.id.layout_topic;
                  LinearLayout layoutTopic = rootView.findViewById(id);
                  if (layoutTopic != null) {
                    // layout_video must resolve to a CardView; it is checked after the eight card
                    // views and before the pictures list.
                    id = R.id.layout_video;
                    CardView layoutVideo = rootView.findViewById(id);
                    if (layoutVideo != null) {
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
                              // The video view and its cover are looked up last, so they are
                              // checked only after all thirteen earlier ids have passed.
                              id = R.id.video_view;
                              EmptyControlVideoView videoView = rootView.findViewById(id);
                              if (videoView != null) {
                                id = R.id.video_view_cover;
                                View videoViewCover = rootView.findViewById(id);
                                if (videoViewCover != null) {
                                  // Reached only after fifteen non-null lookups. The root cast is
                                  // the final check and throws ClassCastException if the root is
                                  // not a ConstraintLayout.
                                  return new MsgItemLocalVideoCardBinding((ConstraintLayout) rootView,
                                      flowLayout,
                                      ivRealAvatar,
                                      ivRealName,
                                      layoutAddress,
                                      layoutAuth,
                                      layoutLabel,
                                      layoutPictures,
                                      layoutTopic,
                                      layoutVideo,
                                      rvPictures,
                                      tvAddressDistance,
                                      tvAddressInfo,
                                      tvTopicsInfo,
                                      videoView,
                                      videoViewCover);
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
        }
      }
    }
    // Example: if only video_view_cover is missing, fourteen checks pass, id is
    // R.id.video_view_cover, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
