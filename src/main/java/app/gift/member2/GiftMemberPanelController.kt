/*
 * Forwards member data and hide requests to a MemberPanel that the caller must assign first; while
 * memberPanel is null, each call only logs an error and the panel action is skipped.
 */
package app.gift.member2

import app.gift.common.GiftConstants
import com.daltavia.core.common.bean.member.Member
import gift.panel.MemberPanel
import gift.panel.model.PageSource

class GiftMemberPanelController() {

    private val tag: String = "GiftMemberPanel"
    var memberPanel: MemberPanel? = null

    fun bindPanelEvent(mode: PageSource?) {

    }

    fun <T : Member?> showMember(member: T?) {
        if (memberPanel == null) {
            GiftConstants.logger.error(tag,"showMemberPanel:: member == null need setMemberPanel()")
        }
        // The member is passed on unchanged, including null.
        memberPanel?.setData(member)
    }

    /**
     * 隐藏成员面板显示
     */
    fun hide() {
        if (memberPanel == null) {
            GiftConstants.logger.error(tag,"hideMemberPanel:: member == null need setMemberPanel()")
        }
        memberPanel?.hide()
    }
}
