package msg.msg_api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views or methods beyond the ViewBinding type itself.
 */
public final class MsgItemTopicsBinding implements ViewBinding {}
