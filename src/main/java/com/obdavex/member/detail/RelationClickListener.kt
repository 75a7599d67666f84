/*
 * Builds a three-item popup menu for the relation with the shown member and applies the chosen
 * action through the fragment's view model. The first and third labels reflect relation.type when
 * the menu opens, with types 1 and 3 counted as followed and type 4 as blacklisted. Items are
 * handled by position, so the list order and the when branches must stay aligned.
 */
package com.obdavex.member.detail

import android.view.View
import app.router.Router
import app.uikit.DimenUtil
import app.config.MemberDetailLog
import app.video.fullscreen.menu.PopupMenuHelper
import com.obdavex.member.common.view.adapter.PopupMenuListAdapter
import com.obdavex.member.common.view.bean.PopupMenuModel
import com.obdavex.member.detail.api.MemberRelationBean
import com.obdavex.member.detail.sensros.SensorPersonClickListener

class RelationClickListener(
    private val fragment: MemberDetailFragment,
    private val relation: MemberRelationBean,
    sensors_source: String?,
    sensors_object_id: String?,
    sensors_object_type: String?
) : SensorPersonClickListener(
    memberId = sensors_object_id,
    pageName = sensors_source,
    choiceElement = sensors_object_type
) {

    override fun click(view: View?) {
        // Returns without showing a menu when the fragment has no context, for example when it is
        // detached.
        val context = fragment.context ?: return
        val popList = ArrayList<PopupMenuModel>()
        val isFollowed = (relation.type == 1) || (relation.type == 3)
        val isBlacklist = (relation.type == 4)
        if (isFollowed) {
            popList.add(PopupMenuModel(1, "取消关注"))
        } else {
            popList.add(PopupMenuModel(1, "关注"))
        }
        // Report is always the second item, so position 1 opens the report center.
        popList.add(PopupMenuModel(2, "举报"))
        if (isBlacklist) {
            popList.add(PopupMenuModel(3, "取消拉黑"))
        } else {
            popList.add(PopupMenuModel(3, "拉黑"))
        }
        val window =
            PopupMenuHelper.createPopupWindow(context, popList, DimenUtil.dp2px(100f), object :
                PopupMenuListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, itemData: PopupMenuModel?) {
                    MemberDetailLog.log.d(
                        MemberDetailFragment::class.java.simpleName,
                        "onItemClick::position=$position, itemData=$itemData"
                    )
                    // Positions follow the insertion order above: 0 is the follow toggle, 1 is
                    // report and 2 is the blacklist toggle. The model ids 1 to 3 are not
                    // consulted.
                    when (position) {
                        0 -> {
                            // relation type is read again at click time
                            if ((relation.type == 1) || (relation.type == 3)) {
                                // Both view model calls run for each toggle, and they are skipped
                                // when the view model is null.
                                fragment.mViewModel?.unfollow()
                                fragment.mViewModel?.cancelFollow()
                            } else {
                                fragment.mViewModel?.followMember()
                                fragment.mViewModel?.follow()
                            }
                        }
                        1 -> {
                            // Opens the report center for this page's member with a fixed source
                            // value of "4", then notifies the view model.
                            val data = Router.createRoute("/feedback/report_center")
                            data.addParameter("member_id", fragment.memberId)
                            data.addParameter("report_source", "4")
                            data.build()
                            fragment.mViewModel?.tipOff()
                        }
                        2 -> {
                            //拉黑或不拉黑对方
                            val isBlocked = relation.type != 4
                            fragment.mViewModel?.apply {
                                blockMember(isBlocked)
                                updateBlacklist(isBlocked)
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            })
        // Anchors the menu below the fragment's menu icon.
        window.showAsDropDown(fragment.mBinding?.ivMenu)
    }
}
