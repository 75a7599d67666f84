package app.chatroom.im.callback

import com.netease.nimlib.sdk.RequestCallback

/**
 * Description
 *   网易云信回调封装
 *
 */
interface ResultCallback<T> : RequestCallback<T> {
    /**
     * All three outcomes default to no-ops, so implementers override only the ones they need.
     */
    override fun onSuccess(result: T?) {
        // empty by default
    }

    override fun onException(exception: Throwable?) {
        // empty by default
    }

    override fun onFailed(code: Int) {
        // empty by default
    }
}
