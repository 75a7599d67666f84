/*
 * Refreshes the gift panel and shows the member panel. refreshPanel runs three steps in order: it
 * picks the panel orientation from the current member's id, shows gift data from the cache or the
 * network, and loads the rose count. Gift lists are cached in subPanelGiftMap by PanelStyle, but
 * only CLASSIC is ever fetched and stored. Network results come back through repository callbacks,
 * and every view call is skipped when view is null.
 */
package app.gift.panel.send

import app.gift.common.GiftConstants
import app.member.MemberManager
import app.util.android.CryptoUtil
import app.util.parse.isNullish
import com.obdavex.business.gift.common.configuration.GiftConfiguration
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.daltavia.core.common.bean.gift.Gift
import gift.panel.data.GiftRepository
import app.gift.member2.GiftMemberRepository
import gift.panel.model.PanelStyle
import java.util.UUID

/**
 *func:礼物面板的presenter
 *detail:礼物面板显示的逻辑抽取出来
 */
internal class GiftPanelPresenter(
    private val view: GiftPanelView?,
    private val repository: GiftRepository?,
    private val model: GiftMemberRepository?
) : GiftSendView {
    private val TAG = "GiftShowPresenter"
    /**
     * Filled only under CLASSIC by loadGiftList; a failed fetch stores null, so a later non-forced
     * refresh hands null to the view for that style.
     */
    private val subPanelGiftMap = mutableMapOf<PanelStyle, List<Gift>?>()
    /**
     * Starts as true; when false, refreshPanel keeps whatever orientation the view already has.
     */
    private var checkPanelStyle = true

    /**
     * 设置是否需要检查礼物面板风格
     */
    override fun setCheckPanelStyle(enabled: Boolean) {
        checkPanelStyle = enabled
    }

    /**
     * 刷新礼物面板风格、礼物列表和玫瑰数量
     */
    override fun refreshPanel(forceReload: Boolean) {
        UUID.randomUUID().toString()
        //礼物面板风格的切换
        checkGiftPanelStyle()
        showSubPanel(forceReload)
        //礼物数量的显示
        loadRoseCount()
    }

    /**
     * 目标成员的id和头像都存在时直接显示成员面板;
     * 否则先请求成员信息,成功后再显示成员面板
     */
    override fun showMemberPanel(memberId: String?) {
        GiftConstants.logger.info(TAG, "showMemberPanel:: ")
        // Both id and avatar must be present to skip the request; memberId is used only when a
        // request is needed.
        if (!isNullish(view?.targetMember?.id) && !isNullish(view?.targetMember?.avatar_url)) {
            view?.showMemberPanel()
        } else {
            //请求成员信息
            model?.getMemberInfo(memberId) { success, member ->
                if (success) {
                    //更新目标成员
                    view?.targetMember = member
                    // When the request fails, the callback does nothing, so targetMember stays
                    // unchanged and the member panel is not shown.
                    view?.showMemberPanel()
                }
            }
        }

    }


    /**
     * 礼物面板风格测试:根据当前成员id的尾数和配置选择竖向或横向面板
     **/
    private fun checkGiftPanelStyle() {
        if (!checkPanelStyle) return
        GiftConstants.logger.info(TAG, "checkGiftPanelStyle:: ")
        // The config holds last-digit values, e.g. a config of [1, 3] and an id ending in 3 gives
        // VERTICAL.
        val config = GiftConfiguration.get()?.gift_panel_style_test
        // A blank or absent id skips decryption and so counts as 0 below.
        val decryptedId = MemberManager.getMemberStore().currentMember().id?.takeIf { it.isNotBlank() }?.let {
            CryptoUtil.decrypt(it, CryptoUtil.CryptoMode.MEMBER)
        }
        // The last digit of the member's plain uid (the decrypted id), e.g. "1234" gives 4. A missing or blank id counts as
        // 0. A negative value gives a negative remainder, e.g. -7 % 10 = -7.
        val idNum = (decryptedId?.toInt() ?: 0) % 10
        GiftConstants.logger.debug(TAG, "checkGiftPanelStyleTest:: lastIdNum = $idNum  config=$config")
        // Comparing with true sends a null config to the horizontal branch.
        if (config?.contains(idNum) == true) {
            GiftConstants.logger.info(TAG, "checkGiftPanelStyle:: VERTICAL")
            view?.setOrientation(IGiftSubPanel.Orientation.VERTICAL)
        } else {
            GiftConstants.logger.info(TAG, "checkGiftPanelStyle:: HORIZONTAL")
            view?.setOrientation(IGiftSubPanel.Orientation.HORIZONTAL)
        }
    }

    //礼物数据列表请求
    private fun loadGiftList() {
        requestGiftList(PanelStyle.CLASSIC.value) {
            val style = PanelStyle.CLASSIC
            // The list is cached before it reaches the view, so a non-forced refresh can reuse it
            // without a request.
            subPanelGiftMap[style] = it
            view?.setSubPanelData(style, it)
        }
    }

    private fun requestGiftList(category: String, callback: (List<Gift>?) -> Unit) {
        GiftConstants.logger.info(TAG, "showGiftPanel:: ")
        // The error code and message are dropped, and any failure reaches the callback as a null
        // list; if repository is null, the callback never runs.
        repository?.fetchGiftList(category) { success, code, msg, gifts ->
            if (success) {
                callback(gifts)
            } else {
                callback(null)
            }
        }
    }

    //玫瑰数量的获取
    private fun loadRoseCount() {
        repository?.fetchRoseCount { success, roseCount ->
            if (success) {
                // On failure the view keeps its previous rose count; the 0 the repository passes
                // on failure is ignored.
                view?.roseCounts = roseCount
            }
        }
    }

    private fun showSubPanel(forceReload: Boolean) {
        GiftConstants.logger.info(TAG, "showSubPanel refresh=$forceReload")
        if (forceReload || subPanelGiftMap == null) {
            loadGiftList()
        } else {
            // Shows the cached list for the view's current mode; a mode that was never loaded
            // yields null.
            view?.let {
                it.setSubPanelData(
                    it.curSubGiftMode,
                    subPanelGiftMap[it.curSubGiftMode]
                )
            }
        }
    }

}
