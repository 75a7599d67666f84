package msg.msg_api.databinding;

import androidx.viewbinding.ViewBinding;

public final class MsgItemLabelBinding implements ViewBinding {
}
