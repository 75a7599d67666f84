/*
 * Binds one option row of a report list, keeping an avatar image, the container and a
 * CheckedTextView option as fields. Unlike the message rows, the root is a RelativeLayout and the
 * class can inflate its own layout. inflate builds the view tree and hands it to bind, which
 * checks the avatar and option ids and throws NullPointerException at the first one missing.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemReportCenterDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Refers to the same RelativeLayout as rootView, because bind passes the root in for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CheckedTextView option;

  public MsgItemReportCenterDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RelativeLayout rlContainer,
      @NonNull CheckedTextView tvOption) {
    this.rootView = rootView;
    this.avatar = ivAvatar;
    this.container = rlContainer;
    this.option = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false, so the parent is used only to supply layout params;
   * when attachToParent is true it then calls addView itself. That path needs a non-null parent,
   * since parent.addView is called directly.
   */
  @NonNull
  public static MsgItemReportCenterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_report_center_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static MsgItemReportCenterDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root doubles as the container, and this cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_option;
      // The option must be a CheckedTextView, so its checked state is available to callers; a view
      // of another type at tv_option fails the assignment with ClassCastException.
      CheckedTextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      return new MsgItemReportCenterDataBinding((RelativeLayout) rootView, ivAvatar, rlContainer,
          tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
