/*
 * Abstract data-binding base that exposes one TextView, tvLittleTitle, which the concrete subclass
 * supplies once through this constructor.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MsgLayoutConversationEmptyBinding extends ViewDataBinding {
  public final TextView tvLittleTitle;

  public MsgLayoutConversationEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLittleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLittleTitle = tvLittleTitle;
  }
}
