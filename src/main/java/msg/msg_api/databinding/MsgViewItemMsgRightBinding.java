/*
 * Wraps a layout whose root is a FrameLayout; the binding exposes none of its children, so it
 * carries only that root. Both inflate overloads end in bind, which casts the root and does no id
 * lookups.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

/**
 * View binding for msg_view_item_msg_right.
 */
public final class MsgViewItemMsgRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MsgViewItemMsgRightBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemMsgRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand only when asked, so bind always
    // gets the inflated root rather than the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.msg_view_item_msg_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemMsgRightBinding bind(@NonNull View rootView) {
    return new MsgViewItemMsgRightBinding((FrameLayout) rootView);
  }
}
