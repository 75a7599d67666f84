/*
 * Wraps the root ConstraintLayout of a right-side row that exposes no child views. Without a bind
 * method, instances come only from the constructor.
 */
package msg.msg_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MsgItemMsgUnkonwRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public MsgItemMsgUnkonwRightBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
