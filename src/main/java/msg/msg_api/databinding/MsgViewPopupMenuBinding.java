package msg.msg_api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * This binding holds no view references and offers no bind or inflate method.
 */
public final class MsgViewPopupMenuBinding implements ViewBinding {
}
