package msg.msg_api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The body is empty: it declares no view fields, no bind and no inflate.
 */
public final class MsgViewLikemeUnlockDialogBinding implements ViewBinding {}
