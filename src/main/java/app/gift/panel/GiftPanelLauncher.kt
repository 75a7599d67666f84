/*
 * Single entry point for opening a gift panel for a member; callers that omit style or scene get
 * CLASSIC and Test, while brand must always be passed.
 */
package app.gift.panel

import com.daltavia.core.common.bean.member.Member
import gift.panel.model.AppBrand
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.model.PanelStyle

/**
 * 礼物面板启动入口
 */
interface GiftPanelLauncher {
    fun showGiftPanel(
        member: Member?,
        style: PanelStyle? = PanelStyle.CLASSIC,
        scene: SceneType? = SceneType.Test,
        brand: AppBrand?
    )
}
