/*
 * Parses the attachment string of an instant message into a custom message object on an RxJava IO
 * thread, then passes the result to a UI callback on the Android main thread. Each subscription is
 * added to a shared CompositeDisposable when it starts and removed in doFinally, so the set holds
 * only subscriptions still running. A parse failure emits nothing, so the callback runs only for
 * attachments that parsed to a non-null object.
 */
package app.msg.helper

import android.annotation.SuppressLint
import app.log2.Log2
import app.util.android.JsonUtil
import com.garsavo.bean.IMCustomMsg
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 聊天室消息处理器
 */
object ChatRoomMsgHandler {
    private val TAG = ChatRoomMsgHandler::class.java.simpleName
    private val mDisposables = CompositeDisposable()

    /**
     * 转换为自定义消息
     */
    private fun convertToCustomMsg(message: IMMessage): IMCustomMsg? {
        var customMsg: IMCustomMsg? = null
        try {
            // Any exception from JSON parsing is caught here and logged, and the method then
            // returns null instead of throwing.
            customMsg = JsonUtil.fromJson(message.attachStr, IMCustomMsg::class.java)
            Log2.i(TAG, "msgToCustom :: cus = $customMsg")
        } catch (e: Exception) {
            e.printStackTrace()
            Log2.e(TAG, "msgToCustom:${e.message}")
        }
        return customMsg
    }

    /**
     * 处理自定义消息
     */
    @SuppressLint("CheckResult")
    fun handleCustomMessage(message: IMMessage, actionUi: (customMsg: IMCustomMsg) -> Unit): Unit {
        // Set in doOnSubscribe so that doFinally can remove this same disposable from
        // mDisposables; it is null only if subscription never took place.
        var subscription: Disposable? = null
        Observable.create(ObservableOnSubscribe<IMCustomMsg> {
            try {
                val customMsg = convertToCustomMsg(message)
                // A null result emits nothing but the stream still completes, so actionUi is
                // skipped for attachments that cannot be parsed.
                customMsg?.let { msg ->
                    it.onNext(msg)
                }
                it.onComplete()
                Log2.i(TAG, "doCustomMessage ::\ncustomMsg = $customMsg")
            } catch (e: Exception) {
                e.printStackTrace()
                Log2.wtf(TAG, "doCustomMessage error::${e.message}")
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(Consumer<Disposable> { disposable ->
            subscription = disposable
            mDisposables.add(disposable)
        }).doFinally {
            subscription?.let { mDisposables.delete(it) }
        }.subscribe(Consumer<IMCustomMsg> { customMsg ->
            Log2.i(
                TAG,
                "doChatRoomMessage:: 切换到主线程处理 CustomMsg是否为null ${customMsg == null}"
            )
            // handleCustomMessage returns at once; actionUi runs later on the main thread, after
            // the IO-thread parse has finished.
            customMsg?.let {
                actionUi(customMsg)
            }
        })
    }
}
