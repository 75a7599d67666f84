/*
 * Converts a video card into an InviteMember, copying the card's identity fields and adding the
 * mode, source and timestamp supplied by the caller.
 */
package app.live.invite

import com.obdavex.videos.common.bean.VideoCardItemBean
import com.garsavo.bean.InviteMember

object VideoCardMapper {

    @JvmStatic
    fun toInviteMember(
        card: VideoCardItemBean?,
        typeName: String? = "",
        source: String? = "",
        timestamp: Long?,
    ): InviteMember = InviteMember().apply {
        // A null card leaves every card-derived field null. The card's background_url becomes the
        // avatar.
        id = card?.id
        avatar = card?.background_url
        nickname = card?.nickname
        age = card?.age
        location = card?.location
        identity = card?.identity
        mode = typeName
        this.source = source
        this.timestamp = timestamp
    }
}
