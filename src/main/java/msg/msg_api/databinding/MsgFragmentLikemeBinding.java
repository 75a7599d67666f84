/*
 * Holds a LinearLayout root view and returns it from getRoot; its constructor is private, so only
 * this class can create instances.
 */
package msg.msg_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgFragmentLikemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MsgFragmentLikemeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
