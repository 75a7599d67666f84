/*
 * Binds a layout whose root is a RelativeLayout holding a close image and a text view, and exposes
 * both as fields. inflate creates the layout and hands its root to bind. bind looks up the two
 * ids, throws a NullPointerException naming the first one absent, and otherwise builds the
 * binding.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgViewItemNotifySwitchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView notifyOpen;

  public MsgViewItemNotifySwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView notifyOpen) {
    this.rootView = rootView;
    this.close = close;
    this.notifyOpen = notifyOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater so the root's layout parameters are built for that container.
    // attach is false, so the view is added by hand below only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.msg_view_item_notify_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Example: if iv_close resolves but msg_notify_open does not, id still holds
    // R.id.msg_notify_open when the block is left, so that name appears in the message. A root
    // that is not a RelativeLayout fails with ClassCastException only after both lookups succeed.
    missingId: {
      id = R.id.iv_close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.msg_notify_open;
      TextView notifyOpen = (TextView) rootView.findViewById(id);
      if (notifyOpen == null) {
        break missingId;
      }

      return new MsgViewItemNotifySwitchBinding((RelativeLayout) rootView, close, notifyOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
