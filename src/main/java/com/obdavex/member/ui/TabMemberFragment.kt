/*
 * Drives the member tab. It observes the view model's member, sign-in, prize and red-dot data,
 * plus pay and sign results from the event bus, and redraws the header, the entry rows and the
 * card heights from the member and the module config. initViews wires the click handlers, which go
 * to web pages, routes, dialogs or fragments. The makeup row runs a camera permission request: on
 * grant it shows a confirm dialog, and on denial it shows a throttled go-to-settings dialog built
 * by createPermissionDialog. The observers read mViewModel, which onCreate assigns.
 */
package com.obdavex.member.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdavex.member.R
import com.obdavex.member.avatar.select.BottomSelectPhotoDialog
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.bean.SignResult
import com.obdavex.member.common.sensors.listener.SensorAppClickListener
import com.obdavex.member.databinding.MemberFragmentTabMemberBinding
import com.obdavex.member.ui.baseinfo.BaseInfoFragment
import com.obdavex.member.ui.baseinfo.NoOpDismissListener
import com.obdavex.member.ui.baseinfo.NoOpShowListener
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.VideoOptimaze106
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.log2.Log2
import app.image.load.ImageLoader
import app.analytics.Analytics
import app.analytics.event.PageViewEvent
import app.analytics.sensors.SensorsTracker
import app.analytics.sensors.UserPlugin
import app.analytics.event.TrackEvent
import app.event.dispatch.EventDispatcher
import app.member.MemberManager
import app.member.config.MemberLog
import app.permission.helper.ViewHeightHelper
import app.router.Router
import app.util.parse.isNullish
import common.ui.ChannelHelper
import common.ui.HtmlUtils
import common.ui.ToastUtils
import core.permission.PermissionModule
import feature.config.ConfigManager
import feature.dialog.TextHintDialogs
import app.navigation.NavigationManager
import permission.module.CameraMatchPermission

/**
 * Every view access goes through mBinding?. so updates are skipped when the binding is null.
 */
class TabMemberFragment :
    MemberVMFragment<MemberFragmentTabMemberBinding, TabMemberViewModel>(true) {
    private val TAG = TabMemberFragment::class.java.simpleName
    /**
     * Holds the time in milliseconds of the last permission dialog that showNoPermissionHint let
     * through. Its start value of 0 means the first denial always passes the 500 ms gate.
     */
    private var mDialogShowTime: Long = 0
    /**
     * refreshView runs on every member update, so this flag keeps the VIP entrance exposure event
     * to one send per fragment instance.
     */
    private var mFirstExpose = true
    /**
     * Used as the title of every SensorAppClickListener that initViews sets up.
     */
    override val name: String
        get() = "my_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider(this), so the same TabMemberViewModel
        // instance is returned for this fragment's lifetime.
        mViewModel =
            ViewModelProvider(this).get(TabMemberViewModel::class.java)
    }

    /**
     * 权限未被全部授予
     */
    private fun createPermissionDialog(
        context: Context,
        title: String?,
        content: String?,
        permissions: Array<String>?
    ): UiKitTextHintDialog? {
        Log2.debug(TAG, "createPermissionDialog :: permissions size = " + permissions?.size)
        // A null or empty array yields null, and the caller's ?.show() then shows nothing.
        if (permissions.isNullOrEmpty()) {
            return null
        }
        var isSettingsOpened = false
        // For an Activity, this keeps the localClassName part before the first dot (for example
        // "ui.MainActivity" gives "ui"). Any other context gives "".
        val eventTitle = when (context) {
            is Activity -> {
                val componentName =
                    (context as? Activity)?.localClassName ?: ""
                if (componentName.contains(".")) {
                    componentName.split(".").first()
                } else {
                    componentName
                }.orEmpty()
            }

            else -> {
                ""
            }
        }
        Log2.debug(TAG, "createPermissionDialog :: eventTitle = $eventTitle")
        // The default title is used when title is null or empty.
        val dialogTitle = if (TextUtils.isEmpty(title)) "权限设置提醒" else title
        // When isNullish reports that content is unset, the body is built from the permissions
        // that are still denied. Otherwise the given content is used unchanged.
        val dialogContent = when {
            content.isNullish() -> {
                val deniedPermissions = ArrayList<String>()
                permissions.forEach {
                    Log2.debug(
                        TAG,
                        "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = ${Build.VERSION.SDK_INT}"
                    )
                    val deniedPermission = when {
                        // Below API 23 (M) there are no runtime permission checks, so every
                        // requested permission is counted as denied without asking the system.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                            it
                        }

                        else -> {
                            // From M onward, a permission counts as denied unless
                            // checkSelfPermission returns PERMISSION_GRANTED.
                            val checkResult = ContextCompat.checkSelfPermission(context, it)
                            Log2.debug(
                                TAG, "createPermissionDialog :: OnShowListener -> " +
                                        "onShow ::\ncheckResult = $checkResult, permission = $it"
                            )
                            when {
                                checkResult != PackageManager.PERMISSION_GRANTED -> it
                                else -> null
                            }
                        }
                    }
                    deniedPermission?.let { deniedPermissions.add(it) }
                }

                // The denied list passes through PermissionModule's filterPermissions, and only
                // the names it returns go into the hint.
                val filteredPermissions = PermissionModule.requests.filterPermissions(
                    deniedPermissions
                )
                var permissionHint = ""
                // If the filter returns null or an empty list, permissionHint stays "", and the
                // sentence below is still built, with blank names.
                if (!filteredPermissions.isNullOrEmpty()) {
                    val maxIndex = filteredPermissions.lastIndex
                    filteredPermissions.forEachIndexed { index, permissionName ->
                        Log2.debug(
                            TAG,
                            "createPermissionDialog :: OnShowListener -> onShow :: " +
                                    "maxIndex = $maxIndex, index = $index, permissionName = $permissionName"
                        )
                        // Joins the names: the first is added plainly, middle ones get "、", and
                        // the last gets "和". For example [A, B, C] gives "A、B和C", [A, B] gives
                        // "A和B", and [A] gives "A".
                        permissionHint += if (index == 0) {
                            permissionName
                        } else if (index < maxIndex) {
                            "、$permissionName"
                        } else {
                            "和$permissionName"
                        }
                    }
                }

                "当前未开启" + permissionHint + "权限：" +
                        "请前往设置应用中开启" + permissionHint + "权限"
            }
            else -> {
                content
            }
        }
        // The ?: "" fallbacks make sure the dialog never gets a null title or body.
        val dialog = UiKitTextHintDialog(context)
            .setTitleText(dialogTitle ?: "")
            .setContentText(dialogContent ?: "")
            .setNegativeText("取消")
            .setPositiveText("前往设置")
            .setOnClickListener(object : UiKitTextHintDialog.OnClickListener {
                override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                    // 前往设置
                    isSettingsOpened = true
                    // When the lowercased device brand contains one particular manufacturer name,
                    // the app details settings page is opened directly. Other devices go through
                    // PermissionModule.openSettings, which uses requireContext() and so needs the
                    // fragment to be attached.
                    if (Build.BRAND.lowercase().contains("vivo")) {
                        val intent = Intent()
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        // The package: URI with this app's package name points the settings screen
                        // at this app's details page.
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(intent)
                    } else {
                        // 前往设置
                        PermissionModule.requests.openSettings(requireContext())
                    }
                }

                // The negative button adds no action of its own.
                override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {
                }
            })
        // Both listeners are the empty objects imported from the baseinfo package.
        dialog.setOnShowListener(NoOpShowListener)
        dialog.setOnDismissListener(NoOpDismissListener)
        return dialog
    }

    override fun normalInitData() {
        Log2.debug(TAG, "chenlei:: normalInitData:: ")
        // The loading state is only logged here; it drives no view.
        mViewModel?.loadingLiveData?.observe(this, Observer { loading ->
            MemberLog.logger.debug(TAG, "initData::loading = $loading")
        })
        // Each member emission redraws the page through refreshView. A null member shows a toast
        // instead of a redraw.
        mViewModel?.mCurrentMember?.observe(
            this,
            Observer { member ->
                refreshView(member)
                Log2.debug(TAG, "chenlei:: normalInitData:: mCurrentMember:: observe")
            }
        )
        // Shows the streak as "连续签到N天"; for example 3 days gives "连续签到3天".
        mViewModel?.signedDays?.observe(this, Observer { days ->
            mBinding?.tvCheckinEveryday?.text = "连续签到" + days + "天"
        })
        // A prize above 0 shows HTML text with the number in #ff7575. For example 5 gives
        // "明天可领5金币" with the 5 coloured. A prize of 0 or less clears the text.
        mViewModel?.signedNextPrize?.observe(
            this, Observer { prize: Int? ->
                if (prize!! > 0) mBinding?.tvCheckinTomorrowGold?.text =
                    HtmlUtils.fromHtml("明天可领<font color='#ff7575'>" + prize + "</font>金币") else mBinding?.tvCheckinTomorrowGold?.text = ""
            }
        )
        // Only an explicit false clears the base info tip and hides its red dot. True or null
        // falls through to showBaseInfoTips, which sets the text but does not turn the red dot on.
        mViewModel?.taskRedDot?.observe(this, Observer { hasRedDot: Boolean? ->
            if (hasRedDot == false) {
                mBinding?.itemBaseInfo?.let { it.showValueTips("") }
                mBinding?.itemBaseInfo?.showRedDot(false)
            } else {
                showBaseInfoTips()
            }
        })
        val liveEventBus = LifecycleEventBus
        // Like the observers above, these bus observers use the fragment as lifecycle owner and
        // stop receiving values when it is destroyed.
        liveEventBus.with(
            "pay_result"
        ).observe(this, Observer { payResult: PayResult? ->
            MemberLog.logger.debug(TAG, "PayResult::result=" + payResult.toString())
            // A successful payment refetches the member. The new value comes back through the
            // mCurrentMember observer, which calls refreshView again.
            if (payResult?.success as Boolean) mViewModel?.fetchMember(false)
        })
        // The tag comes from SignResult.getTagSuccess(). A successful sign-in reloads both the
        // sign detail (days and prize) and the member.
        liveEventBus.with(SignResult.getTagSuccess())
            .observe(this, Observer { signResult: SignResult? ->
                MemberLog.logger.debug(
                    TAG,
                    "SignResult::result=" + signResult.toString()
                )
                if (signResult?.success as Boolean) {
                    mViewModel?.loadSignDetail(false)
                    mViewModel?.fetchMember(false)
                }
            })
    }

    private fun refreshView(member: Member?) {
        // With no member, nothing on the page is updated; only the toast appears.
        if (member == null) {
            ToastUtils.show("没有获取到用户数据")
            return
        }
        // The config is read fresh on each refresh and may be null. Every read below is null-safe,
        // and a null config leaves the invite row, the banner, the VIP entry and the labor union
        // row off.
        val configuration =
            ConfigManager.getModuleConfig().get()
        // The views are filled only while the fragment has a context.
        if (context != null) {
            ImageLoader.loadUrlInto(
                mBinding?.sivAvatar,
                member.avatar,
                R.drawable.mi_user_upload_avatar
            )
            mBinding?.tvNickname?.text = member.nickname
            mBinding?.tvAgeLocation?.text =
                member.age.toString() + "岁 • " + member.location?.city
            // The prefix "ID：" is 3 characters long, and the copy handler strips exactly those 3
            // with substring(3).
            mBinding?.tvMemberId?.text = "ID：" + member.member_id
            mBinding?.tvMineGoldValue?.text = member.coin.toString()
            // Female members see the points wording, while all others see the coin wording.
            mBinding?.itemGetGold?.showItemName(if (member.isFemale()) "赚积分" else "赚金币")
            // If all three checks in isUserFinishedAllAuth pass, the red dot is hidden and "已认证"
            // is shown. Otherwise the red dot is shown with a gender-based tip.
            if (isUserFinishedAllAuth()) {
                mBinding?.itemSecurity?.showRedDot(false)
                mBinding?.itemSecurity?.let {
                    it.showValueTips("已认证")
                }
            } else {
                mBinding?.itemSecurity?.showRedDot(true)
                mBinding?.itemSecurity?.let {
                    it.showValueTips(if (member.isFemale()) "认证领积分" else "认证领金币")
                }
            }
            // Avatar review status: 3 (rejected) and 1 (under review) show a label over a mask.
            // Any other value hides both.
            when (member.avatar_status) {
                3 -> {  //拒绝
                    mBinding?.tvAvatarStatus?.visibility = View.VISIBLE
                    mBinding?.tvAvatarStatus?.text = "拒绝"
                    mBinding?.ivAvatarMask?.visibility = View.VISIBLE
                }

                1 -> {  // 认证中
                    mBinding?.tvAvatarStatus?.visibility = View.VISIBLE
                    mBinding?.tvAvatarStatus?.text = "审核中.."
                    mBinding?.ivAvatarMask?.visibility = View.VISIBLE
                }
                else -> {   //隐藏
                    mBinding?.tvAvatarStatus?.visibility = View.GONE
                    mBinding?.ivAvatarMask?.visibility = View.GONE
                }
            }
            // tt_channel is a comma-separated list. For example "a,b" with the current channel "b"
            // gives true, so tt_open decides; otherwise is_open decides. In both cases only an
            // explicit true shows the invite row.
            val inTtChannel =
                configuration?.set_item_invite_toggle?.tt_channel?.split(",")?.let {
                    it.isNotEmpty() && it.any { it == ChannelHelper.mChannel }
                } ?: false
            val showInvite = when (inTtChannel) {
                true -> {
                    configuration?.set_item_invite_toggle?.tt_open == true
                }
                else -> {
                    configuration?.set_item_invite_toggle?.is_open == true
                }
            }
            MemberLog.logger.debug(
                TAG,
                "channel = " + ChannelHelper.mChannel + ", set_item_invite_toggle:: " + configuration?.set_item_invite_toggle
            )
            // The card height follows the row count: 164 dp with the invite row and 114 dp without
            // it.
            if (showInvite) {
                mBinding?.itemInviteFriend?.visibility = View.VISIBLE
                mBinding?.vCard2?.let { ViewHeightHelper.setHeightDp(it, 164F) }
            } else {
                mBinding?.itemInviteFriend?.visibility = View.GONE
                mBinding?.vCard2?.let { ViewHeightHelper.setHeightDp(it, 114F) }
            }

            val showAntiFraudBanner = configuration?.setting_home_banner?.show_anti_fraud_banner
            // The banner shows only for the exact value 1. Null or any other value hides it, and
            // in that case no click listener is set.
            if (showAntiFraudBanner != null && showAntiFraudBanner == 1) {
                //反诈骗横幅
                mBinding?.ivBannerBg?.visibility = View.VISIBLE
                mBinding?.ivBannerBg?.setOnClickListener(
                    FraudBannerClickListener
                )
            } else {
                mBinding?.ivBannerBg?.visibility = View.GONE
            }

            // Takes the last character of member_id as a digit. For example "10086" gives 6, and a
            // non-digit or empty id gives null. This bucket goes to vip_ab.inTest.
            var memberEndNumber: Int? = null
            member.member_id?.lastOrNull()?.let { endNumber ->
                memberEndNumber = endNumber.toString().toIntOrNull()
            }
            // VIP入口
            val selectAb = configuration?.vip_ab
            // The VIP entry shows only for a male member whose bucket passes inTest. The text and
            // the badge then depend on member.vip.
            if (member.isMale() && (selectAb?.inTest(memberEndNumber) == true)) {
                mBinding?.layoutVip?.visibility = View.VISIBLE
                if (member.vip) {
                    mBinding?.tvLookVip?.text = "查看特权"
                    mBinding?.ivVip?.visibility = View.VISIBLE
                } else {
                    mBinding?.tvLookVip?.text = "开通会员"
                    mBinding?.ivVip?.visibility = View.GONE
                }
                mBinding?.tvLookVip?.setOnClickListener(VipEntranceClickListener)
                // The exposure event goes to the UserPlugin service if it is found, and the flag
                // is cleared either way, so it is never retried.
                if (mFirstExpose) {
                    //曝光SensorsData
                    val trackEvent = TrackEvent("app_element_expose")
                    trackEvent.put("\$title", "my_page")
                    trackEvent.put(
                        "\$element_content",
                        "vip_entrance"
                    )
                    //执行神策埋点
                    Analytics.findService(UserPlugin::class.java)?.track(trackEvent)
                    mFirstExpose = false
                }
            } else {
                mBinding?.layoutVip?.visibility = View.GONE
            }
            //工会管理入口
            var setLaborUnionManage = configuration?.set_labor_union_manage
            // Skipped entirely when mBinding or this row is null, so the makeup divider and the
            // vCard3 height are then left as they were.
            if (mBinding?.itemLaborUnionManage != null) {
                if (setLaborUnionManage != null && VideoOptimaze106.isEnabled(
                        setLaborUnionManage,
                        "LABOR_UNION_MANAGE"
                    ) == true
                ) {
                    // Turning the row on also shows the makeup divider and grows vCard3 from 164
                    // dp to 216 dp.
                    mBinding?.itemLaborUnionManage?.visibility = View.VISIBLE
                    mBinding?.itemLaborUnionManage?.setOnClickListener(
                        WebviewNoDoubleClickListener
                    )
                    mBinding?.itemMakeup?.showLine(true)
                    mBinding?.vCard3?.let { ViewHeightHelper.setHeightDp(it, 216F) }
                } else {
                    mBinding?.itemLaborUnionManage?.visibility = View.GONE
                    mBinding?.itemMakeup?.showLine(false)
                    mBinding?.vCard3?.let { ViewHeightHelper.setHeightDp(it, 164F) }
                }
            }

            // 刷新访客入口
            refreshVisitorView(member, configuration)
        }
    }

    /**
     * Uses the same last-digit bucket and the same male-plus-inTest gate as the VIP entry. When
     * the gate fails, nothing here changes, so the visitor row, the divider and the vCard1 height
     * stay as the layout or the last refresh left them.
     */
    private fun refreshVisitorView(member: Member, configuration: AppConfiguration?) {
        Log2.debug(TAG, "chenlei:: refreshVisitorView:: ")
        var memberId: Int? = null
        member.member_id?.lastOrNull()?.let { endNumber ->
            memberId = endNumber.toString().toIntOrNull()
        }
        val abConfigBean = configuration?.vip_ab
        if (member.isMale() && abConfigBean?.inTest(memberId) == true) {
            mBinding?.itemVisitor?.visibility = View.VISIBLE
            mBinding?.itemSecurity?.showLine(true)
            mBinding?.vCard1?.let { ViewHeightHelper.setHeightDp(it, 164F) }
            // This runs again on each member reload: the observer added before is removed first.
            mViewModel?.visitors?.removeObservers(this)
            // A total_count above 0 shows "+N" (for example 12 gives "+12"). A count of 0, null or
            // a null bean shows "".
            mViewModel?.visitors?.observe(this, Observer { bean ->
                val visitorCount = if ((bean?.total_count ?: 0) > 0) {
                    "+" + bean?.total_count
                } else {
                    ""
                }
                mBinding?.itemVisitor?.showImages(visitorCount, bean?.avatar_list)
            }
            )
            // The listener captures this refresh's member and is replaced on every refresh. A VIP
            // goes to the visitor list and clears the shown images; anyone else gets the buy-VIP
            // dialog. The click is tracked in both cases.
            mBinding?.itemVisitor?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (member.vip) {
                        Router.createRoute("/member/visitorListFragment").build()
                        mBinding?.itemVisitor?.showImages(null, null)
                    } else {
                        Router.createRoute("/pay/showBuyVipDialog").build()
                    }
                    val trackEvent = TrackEvent("AppClickEvent")
                        .put("\$title", "my_page")
                        .put("\$element_content", "who_saw_me")
                    //执行神策埋点
                    Analytics.findService(UserPlugin::class.java)?.track(trackEvent)
                }
            })
            // Runs after the observer is attached, so the loaded visitors reach it.
            mViewModel?.loadVisitors()
        }
    }

    private fun isUserFinishedAllAuth(): Boolean {
        // Reads the member from MemberManager's store, not the member that refreshView received.
        // All three conditions must hold: trueman_status 2, real_status 2 and a valid phone.
        val member = MemberManager.memberStore.getMember()
        return member.trueman_status == 2
                && member.real_status == 2
                && member.is_phone_valid
    }

    private fun showSecurityTips() {
        // A null member or a non-female member gets the coin wording.
        mBinding?.itemSecurity?.let {
            val member = mViewModel?.mCurrentMember?.value
            val memberIsFemale = member?.isFemale()
            val tipText = if (memberIsFemale == true) "认证领积分" else "认证领金币"
            it.showValueTips(tipText)
        }
    }

    /**
     * 基本资料项显示的文案内容
     */
    private fun showBaseInfoTips() {
        // The same gender rule as the security tip: only a female member gets the points wording,
        // and a null member gets the coin wording.
        mBinding?.itemBaseInfo?.let {
            val member = mViewModel?.mCurrentMember?.value
            val memberIsFemale = member?.isFemale()
            val tipText = if (memberIsFemale == true) "填写领积分" else "填写领金币"
            it.showValueTips(tipText)
        }
    }

    override fun initViews() {
        //头像
        mBinding?.sivAvatar?.let {
            // The chosen file is uploaded only when the dialog was not cancelled and the path is
            // non-empty. The dialog is shown on childFragmentManager.
            it.setOnClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "change_avatar"
            ) {
                override fun click(v: View?) {
                    NavigationManager.showDialog(
                        BottomSelectPhotoDialog.newInstance(true, onPrepared = { cancel, path ->
                            MemberLog.logger.debug(TAG, "onSelectFile :: cancel = $cancel, path = $path")
                            if (!cancel && !path.isNullOrEmpty()) {
                                mViewModel?.uploadAvatar(path)
                            }
                        }), childFragmentManager
                    )
                }
            })
        }
        //签到
        mBinding?.vCheckinEveryday?.let {
            it.setOnClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "sign_in"
            ) {
                override fun click(v: View?) {
                    // Sign-in opens in /webview_dialog, unlike the other H5 entries, which use
                    // /webview.
                    val url = ConfigManager.getConstantConfig().memberSetConstant.signInH5
                    Router.navigateWithParams(
                        "/webview_dialog",
                        "url" to url
                    )
                }
            })
        }
        //进入页面
        mBinding?.itemBaseInfo?.let {
            it.setClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "fill_basic_info"
            ) {
                override fun click(v: View?) {
                    val fragment = BaseInfoFragment.newInstance()
                    // Passes the same true flag that SettingClickListener uses for
                    // MemberSettingFragment.
                    NavigationManager.navigateFragment(fragment, true)
                }
            })
        }
        //实名认证中心
        mBinding?.itemSecurity?.let {
            it.setClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "real_name_center"
            ) {
                override fun click(v: View?) {
                    Router.createRoute("/auth/center").build()
                }
            })
        }
        //邀请好友
        mBinding?.itemInviteFriend?.let {
            it.setClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "invite_friend"
            ) {
                override fun click(v: View?) {
                    val url =
                        ConfigManager.getConstantConfig().memberSetConstant.inviteFriendH5
                    Router.navigateWithParams(
                        "/webview",
                        "url" to url
                    )
                }
            })
        }
        //获取金币
        mBinding?.itemGetGold?.let {
            it.setClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "gain_coin"
            ) {
                override fun click(v: View?) {
                    val url = ConfigManager.getConstantConfig().memberSetConstant.getGoldH5
                    Router.navigateWithParams(
                        "/webview",
                        "url" to url
                    )
                }
            })
        }
        //我的钱包
        mBinding?.itemMyWallet?.let {
            it.setClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "income"
            ) {
                override fun click(v: View?) {
                    val url = ConfigManager.getConstantConfig().memberSetConstant.walletH5
                    Router.navigateWithParams(
                        "/webview",
                        "url" to url
                    )
                }
            })
        }
        //我的金币
        mBinding?.vGoldCard?.let {
            it.setOnClickListener(object : SensorAppClickListener(
                title = name,
                ele_content = "my_coin"
            ) {
                override fun click(v: View?) {
                    Router.navigate("/pay/sensors_scene/my_page")
                    Router.navigate("/pay/buy_coin")
                }
            })
        }
        //设置
        mBinding?.itemSetting?.setClickListener(
            SettingClickListener
        )
        //帮助与反馈
        mBinding?.itemHelp?.setClickListener(ServiceClickListener)

        // 美颜设置：申请相机权限
        mBinding?.itemMakeup?.setOnClickListener {
            // Requests the AvatarUpload camera module. On grant, the confirm dialog is built by
            // configureCameraDialog, whose confirm button opens the makeup route. On denial, the
            // settings hint is built for CAMERA.
            PermissionModule.requests.requestModules(
                requireContext(),
                arrayOf(CameraMatchPermission.AvatarUpload)
            ) {
                onGranted {
                    TextHintDialogs.showTextHintDialog(builder = ::configureCameraDialog)
                        .show(childFragmentManager, null)
                }

                onDenied {
                    showNoPermissionHint(arrayOf(Manifest.permission.CAMERA))
                }
            }
        }

        mBinding?.vTitleNavigator?.setOnClickListener {
            // The id comes from MemberManager's store, may be null, and is passed as the member_id
            // parameter.
            val id = MemberManager.memberStore.getMember()?.id
            MemberLog.logger.debug(
                TAG,
                "mBinding?.ivArrow :: click!! memberId = $id"
            )
            Router.navigateWithParams(
                "/member/detail",
                "member_id" to id
            )
        }

        //查看帮助
        mBinding?.itemHelp?.setClickListener(HelpClickListener)
        //复制
        mBinding?.tvCopy?.setOnClickListener {
            // For example "ID：12345" becomes "12345". Any exception, such as text shorter than 3
            // characters or a missing clipboard cast, is caught and printed, and no toast is
            // shown.
            try {
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val copiedTxt = mBinding?.tvMemberId?.text?.toString()?.substring(3)
                MemberLog.logger.debug(TAG, "copiedTxt is $copiedTxt")
                cmb?.text = copiedTxt
                ToastUtils.show("已复制到粘贴板")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showNoPermissionHint(permission: Array<String>) {
        // Denials within 500 ms of the last shown dialog are dropped. For example, denials at
        // t=1000 and t=1300 show one dialog. The time is stored even when createPermissionDialog
        // returns null.
        val now = System.currentTimeMillis()
        val duration = now - mDialogShowTime
        if (duration > 500L) {
            // requireActivity() requires the fragment to be attached when the denial callback
            // runs.
            val activity = requireActivity()
            createPermissionDialog(activity, null, null, permission)
                ?.show()
            mDialogShowTime = now
        }
    }

    override fun onPause() {
        super.onPause()
        Log2.debug(TAG, "onPause ::::::::")
    }

    override fun onResume() {
        super.onResume()
        Log2.debug(TAG, "onResume ::::::::")
        // Each resume sends a page view event and sets the tracker store's currentTitle to
        // "my_page".
        EventDispatcher.dispatch(PageViewEvent())
        Analytics.findService(SensorsTracker::class.java)?.let {
            it.updateDataStore(false) { store -> store.currentTitle = "my_page" }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberFragmentTabMemberBinding {
        // Passing attachToRoot false leaves it to the fragment manager to add the view to the
        // container.
        return MemberFragmentTabMemberBinding.inflate(inflater, container, false)
    }
}
