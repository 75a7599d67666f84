/*
 * Wraps the msg_quick_gift_tip tree, keeping only its FrameLayout root. inflate builds the tree,
 * and bind wraps the root without looking up any children.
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
 * View binding for msg_quick_gift_tip.
 */
public final class MsgQuickGiftTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MsgQuickGiftTipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgQuickGiftTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgQuickGiftTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.msg_quick_gift_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgQuickGiftTipBinding bind(@NonNull View rootView) {
    // No ids are checked, so bind fails only through this cast, with ClassCastException when the
    // root is not a FrameLayout.
    return new MsgQuickGiftTipBinding((FrameLayout) rootView);
  }
}
