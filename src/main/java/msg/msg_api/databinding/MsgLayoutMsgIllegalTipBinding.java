package msg.msg_api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields or methods of its own beyond ViewBinding.
 */
public final class MsgLayoutMsgIllegalTipBinding implements ViewBinding {}
