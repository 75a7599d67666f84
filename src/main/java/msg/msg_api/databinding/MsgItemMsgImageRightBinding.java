/*
 * Binds a right-side image message row and keeps only the image as a field beside the root. bind
 * binds the nested header with MsgItemCommonRightHeadBinding, then checks msg_item_image and
 * msg_item_time in order, and throws at the first one that is missing.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemMsgImageRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  public MsgItemMsgImageRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgItemCommonRightHeadBinding layoutHead, @NonNull ImageView msgItemImage,
      @NonNull ConstraintLayout msgItemRoot, @NonNull TextView msgItemTime) {
    this.rootView = rootView;
    this.image = msgItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only three ids are checked here: layout_head, msg_item_image and msg_item_time. A failure on
   * any of them leaves that id in place for the message built after the block.
   */
  @NonNull
  public static MsgItemMsgImageRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      MsgItemCommonRightHeadBinding binding_layoutHead = MsgItemCommonRightHeadBinding.bind(layoutHead);

      id = R.id.msg_item_image;
      ImageView msgItemImage = rootView.findViewById(id);
      if (msgItemImage == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      ConstraintLayout msgItemRoot = (ConstraintLayout) rootView;

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      return new MsgItemMsgImageRightBinding((ConstraintLayout) rootView, binding_layoutHead,
          msgItemImage, msgItemRoot, msgItemTime);
    }
    // Names the first missing view by its full resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
