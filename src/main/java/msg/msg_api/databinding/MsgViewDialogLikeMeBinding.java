/*
 * Wraps a ConstraintLayout root for a view binding; the private constructor stores it and getRoot
 * returns it, with no child view references kept.
 */
package msg.msg_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MsgViewDialogLikeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MsgViewDialogLikeMeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
