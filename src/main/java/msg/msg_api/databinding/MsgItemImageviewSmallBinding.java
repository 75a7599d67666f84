package msg.msg_api.databinding;

import androidx.viewbinding.ViewBinding;

public final class MsgItemImageviewSmallBinding implements ViewBinding {
}
