/*
 * Opens a room for a clicked item. Only room_type 1 with a room id is routed, and the id goes into
 * a JSON body with scene_type 3. Every other case shows a toast.
 */
package com.quabevex.conversation.subconversation

import app.util.parse.isNullish
import app.router.Router
import common.ui.ToastUtils
import com.quabevex.conversation.adapter.RecomGroupAdapter
import com.garsavo.msg.bean.RecomCoverFaceBean

/**
 * 房间进入点击事件监听
 *
 */
class RoomEnterListener: RecomGroupAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, bean: RecomCoverFaceBean?) {
        // A null bean falls through to else, so the toast text shows the type as null.
        when (bean?.room_type) {
            1-> {
                if (bean.room_id.isNullish()) {
                    ToastUtils.show("操作失败，未获取到房间(ID)号")
                } else {
                    val builder = Router.createRoute("/maskedball/live_mask_room")
                    // room_id is inserted raw into the JSON string, so the route receives it as a
                    // quoted string value.
                    builder.addParameter("maskRoomRequestBodyStr","{\"room_id\":\"${bean.room_id}\",\"scene_type\":3}")
                    builder.build()
                }

            }
            else -> {
                ToastUtils.show("暂不支持的房间类型${bean?.room_type}")
            }
        }
    }

}
