/*
 * Abstract data-binding base that keeps two views, closeBg and openBg, as fields. Its constructor
 * receives seven views from the concrete subclass and stores those two.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MsgMatchCardSwitchDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View closeBg;

  @NonNull
  public final View openBg;

  public MsgMatchCardSwitchDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivOpen, TextView tvClose, TextView tvOpen,
      TextView tvTitle, View closeBg, View openBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBg = closeBg;
    this.openBg = openBg;
  }
}
