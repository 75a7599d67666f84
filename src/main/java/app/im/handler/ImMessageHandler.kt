/*
 * Reacts to incoming one-to-one IM messages of custom type by posting app events, showing toasts
 * or dialogs, opening routes, rewriting stored messages and sending analytics. register attaches
 * the single imObserver instance to ImManager. Each custom message is parsed by
 * ChatRoomMsgHandler, and its callback picks one branch of an if/else chain on msgType. Push
 * messages post MsgEvent and then either take the control-fee path or post ExtraInfoEvent. The
 * control-fee path rewrites hints in the message database on an RxJava io thread. Video invites
 * either go through jumpToLiveWaiting, debounced by the shared lastJumpTime, or open an invite
 * route when no live screen is on top.
 */
package app.im.handler

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import apm.sdk.ApmSdk
import app.common.event.EventBusUtils
import common.ui.DialogHelper
import common.ui.ToastUtils
import app.chatroom.im.ImManager
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import app.util.android.JsonUtil
import app.util.android.isFragmentAlive
import app.util.parse.isNullish
import app.im.ImModule
import app.msg.helper.ChatRoomMsgHandler
import app.msg.helper.IntimacyConfig
import app.msg.helper.MessageHelper
import live.common.state.LiveCommonState
import app.msg.event.ExtraInfoEvent
import app.msg.event.MsgEvent
import app.msg.type.MsgType
import com.quabevex.bean.UpdateHintRecordBean
import com.quabevex.conversation.FriendsRedPackedDialog
import com.garsavo.bean.IllegalImageBean
import com.garsavo.bean.InviteMember
import com.garsavo.database.AppDatabase
import com.garsavo.event.EventEnterRoom
import com.garsavo.event.EventLoveRoomRefuse
import com.garsavo.event.UpdateHintEvent
import com.garsavo.msg.bean.ControlFeeBean
import com.garsavo.msg.bean.Image
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.garsavo.msg.bean.MsgContent
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * IM 消息处理器
 *
 * 统一处理所有的 IM 消息相关逻辑
 */
object ImMessageHandler {

    private const val TAG = "d"

    /**
     * IM 消息观察者
     */
    private val imObserver = Observer<List<IMMessage>> { messages ->
        messages.forEach { message ->
            ImModule.logger.i(
                TAG,
                "imMessageObserver-全局一对一消息 :: sessionId = " +
                        "${message?.sessionId}, chat msg type = ${message?.msgType}" +
                        "\nattachStr = ${message?.attachStr}"
            )

            // 自定义消息
            if (message?.msgType == MsgTypeEnum.custom) {
                // Only custom messages reach the parser. A null parsed result is dropped by the
                // let, and any msgType not matched by the chain below is only logged.
                ChatRoomMsgHandler.handleCustomMessage(message) { msg ->
                    msg?.let {
                        ImModule.logger.i(TAG, "msgType -> ${it.msgType}")

                        // Push消息
                        if (it.msgType == MsgType.Push_Msg) {
                            ImModule.logger.i(TAG, "msgContent -> ${it.push_msg}")
                            it.push_msg?.let { contents ->
                                val msgBean = contents.newMsg()
                                // Post event for message handling
                                EventBusUtils.post(MsgEvent(msgBean))

                                // A message counts as a control message if it has a hint, has a
                                // controlMsg, or is one of the two named control types. Only
                                // ControlCommandMsgFee gets further work. For example,
                                // ControlCommandUpdateContent enters this branch, fails the fee
                                // check and does nothing beyond the MsgEvent already posted.
                                if (msgBean.hint != null || msgBean.controlMsg != null ||
                                    msgBean.msgType == "ControlCommandMsgFee" ||
                                    msgBean.msgType == "ControlCommandUpdateContent"
                                ) {

                                    if (msgBean.msgType == "ControlCommandMsgFee") {
                                        ImModule.logger.i(TAG, "msgContent controlFee")
                                        this@ImMessageHandler.handleControlFee(msgBean)
                                    }
                                } else {
                                    // Ordinary push messages post ExtraInfoEvent with the id,
                                    // conversation, preview text, sender nick and avatar. The nick
                                    // and avatar are null when otherMember is absent.
                                    ImModule.logger.i(TAG, "msgContent push")

                                    // Post event for extra info
                                    EventBusUtils.post(
                                        ExtraInfoEvent(
                                            msgBean.msgId,
                                            msgBean.conversationId,
                                            msgBean.otherMember?.nick_name,
                                            MessageHelper.getPreviewText(msgBean),
                                            msgBean.otherMember?.avatar_url
                                        )
                                    )
                                }
                            }
                        } else if (it.msgType == MsgType.COIN_GAIN) {
                            // Coin gain event
                            ImModule.logger.i(
                                TAG,
                                "imMessageObserver -> COIN_GAIN ::" +
                                        "\nmsg_content = ${it.msg_content}"
                            )
                            // The whole msg_content object is serialized to JSON and passed as the
                            // "data" parameter of the red packet webview route. A null msg_content
                            // opens nothing.
                            it.msg_content?.let { content ->
                                Router.navigateWithParams(
                                    "/webview/red_packet",
                                    "data" to JsonUtil.toJson(content)
                                )
                            }
                        } else if (it.msgType == MsgType.TOAST_COMMON) {
                            ImModule.logger.i(TAG, "imMessageObserver:: TOAST_COMMON data=${it.msg_content}")
                            // The toast shows only when content is non-null and fails the
                            // isNullish check.
                            it.msg_content?.content?.let { content ->
                                if (content.isNullish().not()) {
                                    ToastUtils.show(content)
                                }
                            }
                        } else if (it.msgType == MsgType.UPDATE_INTIMACY) {
                            // Intimacy content is handed to handleIntimacy, which sends it only to
                            // the channel for its member.
                            it.msg_content?.let { content ->
                                this@ImMessageHandler.handleIntimacy(content)
                            }
                        } else if (it.msgType == MsgType.LOVE_ROOM_ENTER) {
                            // Love room enter event
                            val videoRoom = it.love_room
                            // If love_room is null, no event is posted and no navigation happens,
                            // but the tracking below still runs with an empty room_id.
                            if (videoRoom != null) {
                                // The same timestamp goes into the log and into EventEnterRoom.
                                val time = System.currentTimeMillis()
                                ImModule.logger.d(
                                    TAG,
                                    "LOVE_ROOM_ENTER::onLiveRoomEnter::" +
                                            "love_room=${it.love_room}, time = $time"
                                )

                                // Post sticky event for room enter
                                EventBusUtils.postSticky(
                                    EventEnterRoom(videoRoom, time)
                                )

                                // The sticky event is posted before this route opens, so a
                                // subscriber that registers afterwards can still receive the room
                                // and time.
                                Router.navigateWithParams(
                                    "/live/live_service/start",
                                    "videoroom" to videoRoom
                                )
                            }

                            ApmSdk.event().trackBuilder("/msg/api") {
                                this["user_id"] = MemberManager.getMemberStore().getMember().member_id ?: ""
                                this["msgType"] = it.msgType?.description ?: ""
                                this["room_id"] = it.love_room?.room_id ?: ""
                                this["isAppVisible"] = DialogHelper.dialogShowing.toString()
                                this["timestamp"] = System.currentTimeMillis().toString()
                            }
                        } else if (it.msgType == MsgType.LOVE_VIDEO_INVITE ||
                            it.msgType == MsgType.LOVE_VIDEO_INVITE_MATCH
                        ) {
                            // Both invite types are tracked before any routing. Missing member
                            // fields become empty strings, and come_from is converted with
                            // toString.
                            ApmSdk.event().trackBuilder("/msg/api") {
                                this["user_id"] = MemberManager.getMemberStore().getMember().member_id ?: ""
                                this["msgType"] = it.msgType?.description ?: ""
                                this["source"] = it.love_video_member?.source ?: ""
                                this["mode"] = it.love_video_member?.mode ?: ""
                                this["target_id"] = it.love_video_member?.id ?: ""
                                this["comefrom"] = it.love_video_member?.come_from?.toString() ?: ""
                                this["isAppVisible"] = DialogHelper.dialogShowing.toString()
                                this["timestamp"] = System.currentTimeMillis().toString()
                            }

                            // source "1" takes the debounced jumpToLiveWaiting path. Any other
                            // source, including null, shows an invite only when no live screen is
                            // active.
                            it.love_video_member?.let { member ->
                                if (member.source == "1") {
                                    this@ImMessageHandler.jumpToLiveWaiting(member)
                                } else {
                                    val topFragment = NavigationManager.getCurrentFragment()
                                    val topFragmentTag = topFragment?.tag
                                    ImModule.logger.d(
                                        TAG,
                                        "jumpToLiveWaiting::topFragmentTag 2 = $topFragmentTag"
                                    )

                                    // inLive is true if the top fragment tag contains either live
                                    // fragment class name, or if LiveCommonState.liveActive is
                                    // set. For example, a null tag with liveActive false gives
                                    // inLive false, so the invite route is built.
                                    val inLive =
                                        topFragmentTag?.contains("com.obdavex.live.api.ui.waitlive.WaitingForLiveFragment") == true ||
                                                topFragmentTag?.contains("com.obdavex.live.api.ui.live.LiveFragment") == true ||
                                                LiveCommonState.liveActive
                                    val showInviteView = inLive.not()

                                    if (showInviteView) {
                                        it.love_video_member?.let { data ->
                                            val route = Router.createRoute("/1v1live/invite")
                                            route.addParameter("member", data)
                                            route.build()
                                        }
                                    }

                                    // Records whether the invite view was shown, as an event
                                    // separate from the one tracked above.
                                    ApmSdk.event().trackBuilder("/msg/api") {
                                        this["invite"] = showInviteView.toString()
                                    }
                                }
                            }
                        } else if (it.msgType == MsgType.LOVE_ROOM_REFUSE) {
                            // Post event for refuse
                            EventBusUtils.post(EventLoveRoomRefuse(it.content_tips))
                        } else if (it.msgType == MsgType.COMMON_NOTICE) {
                            // TextUtils.isEmpty treats both null and "" as empty, so neither shows
                            // a toast.
                            if (!TextUtils.isEmpty(it.content_tips)) {
                                ToastUtils.show(it.content_tips, Toast.LENGTH_LONG)
                            }
                        } else if (it.msgType == MsgType.ILLEGAL_IMAGE) {
                            // Illegal image
                            it.illegalImage?.let { bean ->
                                this@ImMessageHandler.handleIllegalImage(bean)
                            }
                        } else if (it.msgType == MsgType.Intimacy_Repackage) {
                            // The red packet dialog is shown directly from inside the observer
                            // callback.
                            it.msg_content?.let { msgContent ->
                                FriendsRedPackedDialog.show(msgContent)
                            }
                        } else if (it.msgType == MsgType.DIRECT_VIDEO_LIMIT_TASK_FINISH) {
                            // 1v1 任务完成
                            it.msg_content?.let { msgContent ->
                                this@ImMessageHandler.handleVideoTask(msgContent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理亲密度
     */
    private fun handleIntimacy(msgContent: MsgContent) {
        // A null or empty member_id returns early, so no key is built and nothing is posted.
        if (TextUtils.isEmpty(msgContent.member_id)) {
            return
        }
        // The channel key is derived per member by IntimacyConfig, so only observers of that
        // member's key receive this content.
        val key = IntimacyConfig.getIntimacyKey(msgContent.member_id)
        LifecycleEventBus.get<Any>(key).post(msgContent)
        ImModule.logger.i("mydata", "handIntimacy ::$key, $msgContent")
    }

    /**
     * 处理控制费用
     */
    @SuppressLint("CheckResult")
    private fun handleControlFee(msgBean: MsgBeanImpl) {
        ImModule.logger.i(TAG, "handle :: ")
        // recordBean collects progress flags as the pipeline runs. It is reported only from the
        // error callback, so a failed run shows which step it last reached.
        val recordBean = UpdateHintRecordBean().apply {
            this.receive = true
        }
        // subscribeOn(Schedulers.io()) moves the database queries and JSON parsing off the thread
        // that delivered the message. The success callback is empty.
        Observable.create<String> {
            val content: String? = msgBean.data.content
            // beforeParse is set before parsing and parseSuccess after it, so a throw inside
            // fromJson leaves parseSuccess unset in the report.
            recordBean.beforeParse = true
            recordBean.contentIsNull = content.isNullish()
            val controlFeeBean: ControlFeeBean? =
                JsonUtil.fromJson(
                    content,
                    ControlFeeBean::class.java
                )
            recordBean.parseSuccess = true
            val db = AppDatabase.getDatabase(DialogHelper.getContext())
            val list = ArrayList<MsgBean>()
            val listNew = ArrayList<UpdateHintEvent.HintItem>()
            // batchSize is null when parsing yields null or there are no batch_events. In that
            // case the loop is skipped, both success sizes are 0 and no event is posted.
            recordBean.batchSize = controlFeeBean?.batch_events?.size
            // Each batch event is looked up by msg_id, and events with no stored row are skipped
            // silently. Each found row is decrypted in place, has its hint replaced, is written
            // back encrypted and is collected for the event.
            controlFeeBean?.batch_events?.forEach { event ->
                db.msgDao().queryMessageById(event.msg_id)?.let {
                    // 解密数据库中的消息，获取明文内容
                    MessageEncryptor.decryptMessage(it)
                    ImModule.logger.i(
                        TAG,
                        "handle :: msgId:" + event.msg_id + ",db content:" + it.content
                    )
                    // JSONObject throws if the decrypted content is not a JSON object. The throw
                    // reaches the error callback, abandons the remaining batch events and leaves
                    // rows already updated as written.
                    val contentObj = JSONObject(it.content)
                    // Only content that already has a "hint" key gets the new text. Content like
                    // {"text":"a"} is re-serialized unchanged, yet it is still written, counted
                    // and added to both lists.
                    if (contentObj.has("hint")) {
                        contentObj.put("hint", event.msg_content)
                    }
                    ImModule.logger.i(
                        TAG,
                        "handle :: msgId:" + event.msg_id + ",content:" + event.msg_content +
                                ",db content:$contentObj"
                    )
                    // The in-memory entity keeps the plaintext JSON, so the UpdateHintEvent list
                    // carries readable content while the database receives the encrypted form.
                    it.content = contentObj.toString()
                    // title holds the msg_id and text holds the new hint. A null in either becomes
                    // "".
                    val hintItem = UpdateHintEvent.HintItem().apply {
                        this.text = event.msg_content ?: ""
                        this.title = event.msg_id ?: ""
                    }

                    val encryptedNewContent = MessageEncryptor.encryptWithSuffix(contentObj.toString())
                    // The stored row is overwritten with the encrypted form of the same JSON
                    // placed into it.content.
                    db.msgDao().updateContent(event.msg_id, encryptedNewContent)

                    list.add(it)
                    listNew.add(hintItem)
                }
            }
            // Both lists grow together, so the two sizes are always equal and count the batch
            // events that matched a stored row. For example, 3 events with 1 missing row give 2
            // and 2.
            recordBean.batchSuccessOldSize = list.size
            recordBean.batchSuccessNewSize = listNew.size
            // UpdateHintEvent is posted only if at least one stored message matched.
            if (listNew.isNotEmpty()) {
                val eventPrivateMessage = UpdateHintEvent()
                eventPrivateMessage.list = list
                eventPrivateMessage.listNew = listNew
                EventBusUtils.post(eventPrivateMessage)
                recordBean.postSuccess = true
            }
        }.subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                // The exception message is stored before reporting, so the report pairs the
                // failure text with the progress flags set so far.
                recordBean.rxExecption = it.message
                this@ImMessageHandler.reportUpdateHint(recordBean)
            })
    }

    /**
     * 处理违规图片
     */
    private fun handleIllegalImage(illegalImageBean: IllegalImageBean) {
        // Every illegal-image notice goes to the fixed "image_illegal" channel, whichever message
        // it concerns.
        LifecycleEventBus.get<Any>("image_illegal")
            .post(illegalImageBean)

        // The stored message for msgId is given an Image wrapper whose risk_content is the notice
        // content.
        val wrapper = Image().apply {
            this.risk_content = illegalImageBean.content
        }
        MessageStore.updateContent(illegalImageBean.msgId, wrapper)
    }

    /**
     * 处理1v1查收任务完成
     */
    private fun handleVideoTask(msgContent: MsgContent) {
        val maleUID = msgContent.maleUID
        // The key joins the prefix with maleUID, so a null maleUID produces "video_task_null".
        val key = "video_task_" + maleUID
        ImModule.logger.i(TAG, "handleVideoTask :: $key")
        LifecycleEventBus.get<Any>(key).post(msgContent)
    }

    /**
     * 上次跳转时间（用于防抖）
     */
    private var lastJumpTime: Long = 0

    /**
     * 打开等待直播页面
     */
    fun openLiveWaiting(member: InviteMember): Any? {
        // openLiveWaiting is public and not debounced. It passes member.mode as "source", plus the
        // member, come_from and a userType of 1, and returns whatever build returns.
        val route = Router.createRoute("/live/waiting")
        route.addParameter("source", member.mode)
        route.addParameter("member", member)
        route.addParameter("comefrom", member.come_from)
        route.addParameter("userType", 1)
        return route.build()
    }

    /**
     * 跳转到等待直播页面
     */
    private fun jumpToLiveWaiting(member: InviteMember) {
        // A call within 1000 ms of the last accepted call returns early. For example, with the
        // last call at 10,000, a call at 10,800 (difference 800) is dropped and one at 11,001
        // proceeds.
        if (System.currentTimeMillis() - lastJumpTime <= 1000) {
            return
        }
        // The time is stamped before the fragment checks, so a call that passes the debounce but
        // is then refused below still restarts the 1000 ms window.
        lastJumpTime = System.currentTimeMillis()
        val fragment: Fragment? = NavigationManager.getCurrentFragment()
        val tag = fragment?.tag
        ImModule.logger.d(TAG, "jumpToLiveWaiting::topFragmentTag = $tag")
        // No navigation happens when there is no current fragment, when it is not alive, or when
        // its tag names the live or waiting fragment.
        if (fragment == null || !isFragmentAlive(fragment) ||
            (tag != null && tag.contains("com.obdavex.live.api.ui.live.LiveFragment")) ||
            (tag != null && tag.contains("com.obdavex.live.api.ui.waitlive.WaitingForLiveFragment"))
        ) {
            ImModule.logger.d(TAG, "already has show WaitingForLiveFragment!!")
            return
        }
        openLiveWaiting(member)
    }

    /**
     * 注册消息监听
     */
    fun register() {
        ImModule.logger.i(TAG, "IMManager register")
        // 注册前先反注册
        ImManager.unregisterMessageListener(imObserver)
        // Unregistering the same instance first means repeated register calls leave only one
        // subscription to imObserver.
        ImManager.registerMessageListener(imObserver)
    }

    /**
     * 反注册消息监听
     */
    fun unregister() {
        // Removes the same single observer instance that register added.
        ImManager.unregisterMessageListener(imObserver)
    }

    /**
     * 上报更新提示
     */
    private fun reportUpdateHint(recordBean: UpdateHintRecordBean) {
        // Every value is sent as text through toString, so a null batchSize or a null rxExecption
        // is reported as "null".
        ApmSdk.event().trackParams(
            "/msg/update_hint",
            "receive" to recordBean.receive.toString(),
            "beforeParse" to recordBean.beforeParse.toString(),
            "contentIsNull" to recordBean.contentIsNull.toString(),
            "parseSuccess" to recordBean.parseSuccess.toString(),
            "batchSize" to recordBean.batchSize.toString(),
            "batchSuccessOldSize" to recordBean.batchSuccessOldSize.toString(),
            "batchSuccessNewSize" to recordBean.batchSuccessNewSize.toString(),
            "postSuccess" to recordBean.postSuccess.toString(),
            "rxExecption" to recordBean.rxExecption.toString()
        )
    }
}
