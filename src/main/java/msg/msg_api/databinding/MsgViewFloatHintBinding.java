/*
 * Wraps a RelativeLayout root for a view binding; only the private constructor sets it, and
 * getRoot returns that same instance.
 */
package msg.msg_api.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgViewFloatHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MsgViewFloatHintBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
