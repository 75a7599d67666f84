/*
 * Abstract data-binding base with no view fields; it passes its three arguments straight to
 * ViewDataBinding.
 */
package msg.msg_api.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MsgLayoutFriendsShipEmptyBinding extends ViewDataBinding {
  public MsgLayoutFriendsShipEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
